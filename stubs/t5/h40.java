// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class h40 implements id {
    public h40(Object a, Object b, Object c, Object d, Object e, Object f) {}
}
