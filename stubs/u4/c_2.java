// Stand-in for the ads SDK: only the members this app calls.
package u4;

public interface c_2 {
    void a(b_2 status);
}
