/*
 * Receives the loaded-ad callback for one NativeAdLoader. It keeps the first ad delivered while
 * the loader's nativeAd slot is empty and then hands that ad to the loader's LoaderListener.
 */
package app.nativeads;

public class AdLoadedListener implements c5.b_2.c_2 {
    public final NativeAdLoader loader;

    public AdLoadedListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a(c5.b_2 nativeAd) {
        // The ad is stored only while the slot is empty. load() clears the slot before each
        // request, so the first ad after a request is kept and any later callback leaves it
        // unchanged.
        if (loader.nativeAd == null) {
            loader.nativeAd = nativeAd;
            // Any exception thrown by the listener is caught and ignored, so it does not propagate
            // back into the ad SDK callback.
            try {
                if (loader.listener != null) {
                    loader.listener.onLoaded(nativeAd);
                }
            } catch (Exception ignored) {

            }
        }
    }
}
