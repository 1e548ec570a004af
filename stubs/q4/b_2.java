// Stand-in for the ads SDK: only the members this app calls.
package q4;

public class b_2 {
    public void c(k_2 error) {}
    public void e() {}
}
