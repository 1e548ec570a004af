// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class r6_2 {
    public int a() { return 0; }
    public int b(int i) { return 0; }
}
