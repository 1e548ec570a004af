// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class uv1 {
    public static long b(h7_2 buffer) { return -9223372036854775807L; }
}
