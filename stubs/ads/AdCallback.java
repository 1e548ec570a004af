// Stand-in for the ads SDK: only the members this app calls.
package ads;

public class AdCallback {
    public void onAdShown() {}
    public void onFailedToShow(AdError error) {}
    public void onDismissed() {}
}
