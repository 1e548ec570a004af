// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class ad0 {
    public void i(uc0 a, jy1 b) {}
}
