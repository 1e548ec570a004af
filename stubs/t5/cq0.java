// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class cq0 {
    public cq0(Object callback) {}
}
