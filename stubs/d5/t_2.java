// Stand-in for the ads SDK: only the members this app calls.
package d5;

public class t_2 {
    public t_2(Object a, Object b, Object c) {}
}
