// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class cy {
    public cy(c5.b_2.c_2 listener) {}
}
