// Stand-in for the ads SDK: only the members this app calls.
package r5;

public class b_2<T> {
    public b_2(T value) {}
}
