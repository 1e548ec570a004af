// Stand-in for the ads SDK: only the members this app calls.
package p4;

public interface a_2 {
    void a();
}
