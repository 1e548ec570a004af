// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class n7_2 {
    public long d(long t) { return t; }
}
