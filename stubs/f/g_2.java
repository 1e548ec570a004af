// Stand-in for an obfuscated library class: only the members this app calls.
package f;

public class g_2 {
    public static void m(long time, Object buffer, Object[] outputs) {}
}
