// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class ms1 {
    public at1 q(int id, int type) { return null; }
}
