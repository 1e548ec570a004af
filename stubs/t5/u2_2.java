// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class u2_2 {
    public String a, j;
    public Object B, c, d, l;
}
