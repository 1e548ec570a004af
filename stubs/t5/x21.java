// Stand-in for the ads SDK: only the members this app calls.
package t5;

public interface x21<A, B> {
    B b_5(A a);
}
