// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class n9 {
    public int a;
    public long d;
    public Object b, c;
}
