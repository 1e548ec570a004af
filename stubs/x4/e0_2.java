// Stand-in for the ads SDK: only the members this app calls.
package x4;

public class e0_2 {
    public void zzf(r5.b_2<?> context) {}
}
