// Stand-in for the ads SDK: only the members this app calls.
package q4;

public class q_2 {
    public q_2(a_2 builder) {}
    public static class a_2 {
        public boolean a;
    }
}
