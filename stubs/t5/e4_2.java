// Stand-in for the ads SDK: only the members this app calls.
package t5;

public interface e4_2 {
    v4_2 zza();
}
