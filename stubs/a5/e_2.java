// Stand-in for the ads SDK: only the members this app calls.
package a5;

public interface e_2 {
    void b(Object o);
}
