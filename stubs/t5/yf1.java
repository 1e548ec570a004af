// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class yf1 {
    public static fj1 w() { return new fj1(); }
    public static void z(yf1 k, String url) {}
    public static void A(yf1 k, ki1 value) {}
    public static void C(yf1 k, int type) {}
}
