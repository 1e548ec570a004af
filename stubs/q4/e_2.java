// Stand-in for the ads SDK: only the members this app calls.
package q4;

public class e_2 {
    public e_2(a_2 builder) {}
    public static class a_2 {
    }
}
