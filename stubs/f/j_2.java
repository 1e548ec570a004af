// Stand-in for an obfuscated library class: only the members this app calls.
package f;

public class j_2 {
    public static int[] i = new int[0];
}
