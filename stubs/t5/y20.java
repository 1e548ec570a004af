// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class y20 {
    public static ha1 a, c, e, f;
}
