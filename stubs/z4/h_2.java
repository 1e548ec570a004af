// Stand-in for the ads SDK: only the members this app calls.
package z4;

public class h_2 {
}
