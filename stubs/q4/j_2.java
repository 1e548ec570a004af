// Stand-in for the ads SDK: only the members this app calls.
package q4;

public class j_2 {
    public void a() {}
    public void b(a_2 error) {}
    public void c() {}
    public void d() {}
}
