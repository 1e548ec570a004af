// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class u01 {
    public u01(Object factory) {}
    public mk1 d(ki1 key) { return null; }
}
