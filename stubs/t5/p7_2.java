// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class p7_2 {
    public static byte[] f_4 = new byte[0];
}
