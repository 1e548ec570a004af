// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class m7_2<T> {
    public m7_2(T value) {}
}
