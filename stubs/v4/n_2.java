// Stand-in for the ads SDK: only the members this app calls.
package v4;

public class n_2 {
    public static n_2 B;
    public com.google.android.gms.ads.internal.util.g_2 c;
}
