// Stand-in for the ads SDK: only the members this app calls.
package x4;

public class p0_2 {
    public static void a(String m) {}
    public static void b(String m, Throwable t) {}
    public static void d(String m) {}
    public static void g(String m, Throwable t) {}
    public static void j(String m, Throwable t) {}
    public static void l(String m, Throwable t) {}
}
