// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class h50 implements v4_2 {
    public h50(Object a, Object b, Object c, Object d, Object e, Object f) {}
}
