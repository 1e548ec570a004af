// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class v2_2 {
    public String k;
    public Object C, c, d, m;
    public v2_2(u2_2 builder) {}
}
