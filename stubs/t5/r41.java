// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class r41 implements ra1 {
    public r41(Object source) {}
}
