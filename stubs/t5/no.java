// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class no {
    public void I3(com.google.android.gms.internal.ads.k0_2 item) {}
}
