// Stand-in for the ads SDK: only the members this app calls.
package t5;

public interface w6_2 {
    void f(Object value, r6_2 keys);
}
