// Stand-in for the ads SDK: only the members this app calls.
package t5;

public interface es1 {
    ds1 c(ls1 input, long time);
}
