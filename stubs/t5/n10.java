// Stand-in for the ads SDK: only the members this app calls.
package t5;

public interface n10 {
    void d(t60 sdk);
}
