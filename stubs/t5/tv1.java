// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class tv1 {
    public static int k(byte[] b, int p) { return 0; }
}
