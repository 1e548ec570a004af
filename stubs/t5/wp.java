// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class wp {
    public wp(int a, boolean b, int c, boolean d, int e, nn f, boolean g, int h) {}
}
