// Stand-in for the ads SDK: only the members this app calls.
package y4;

public class b_2 {
    public void a(q4.k_2 error) {}
    public void b(Object ad) {}
}
