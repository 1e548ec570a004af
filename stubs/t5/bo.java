// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class bo {
    public static xn<Boolean> w3, x3;
}
