// Stand-in for the ads SDK: only the members this app calls.
package t5;

public interface a01<T> {
    void b(T t);
}
