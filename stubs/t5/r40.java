// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class r40 {
    public r40(Object source) {}
}
