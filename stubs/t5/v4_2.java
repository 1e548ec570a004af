// Stand-in for the ads SDK: only the members this app calls.
package t5;

public interface v4_2 {
}
