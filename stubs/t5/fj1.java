// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class fj1 {
    public boolean e;
    public Object d;
    public void e() {}
    public Object g() { return null; }
}
