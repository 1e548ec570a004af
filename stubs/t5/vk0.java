// Stand-in for the ads SDK: only the members this app calls.
package t5;

public class vk0 {
    public com.google.android.gms.internal.ads.a2_2 b;
}
