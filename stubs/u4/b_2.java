// Stand-in for the ads SDK: only the members this app calls.
package u4;

public interface b_2 {
}
