// Stand-in for the ads SDK: only the members this app calls.
package q4;

public class k_2 {
}
