// Stand-in for the ads SDK: only the members this app calls.
package w2;

public class e0_2 {
}
