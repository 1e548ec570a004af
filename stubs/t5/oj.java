// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class oj {
    public oj(q4.b_2 listener) {}
}
