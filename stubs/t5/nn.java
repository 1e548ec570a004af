// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class nn {
    public nn(q4.q_2 options) {}
}
