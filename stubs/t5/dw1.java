// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class dw1 {
    public void a() {}
    public int b() { return 0; }
    public String c() { return null; }
}
