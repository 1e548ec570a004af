// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class nk {
    public static nk d;
    public nk c;
    public <T> T a(xn<T> flag) { return null; }
}
