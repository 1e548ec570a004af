// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class ds1 {
    public static ds1 d;
    public static ds1 a(long t, long p) { return null; }
    public static ds1 b(long t, long p) { return null; }
    public static ds1 c(long p) { return null; }
}
