// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class mk1 {
    public ki1 P() { return null; }
}
