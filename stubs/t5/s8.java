// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class s8 implements e4_2 {
    public v4_2 zza() { return null; }
}
