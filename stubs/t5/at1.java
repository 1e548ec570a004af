// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class at1 {
    public void a(v2_2 format) {}
}
