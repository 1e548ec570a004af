// Stand-in for the ads SDK: only the members this app calls.
package q4;

public class a_2 {
    public int a;
    public String b, c;
    public Object a() { return null; }
}
