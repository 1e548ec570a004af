/*
 * When the callback e() fires, sets the shared loader's state to 3. NativeAdLoader sets 1 at
 * construction and 2 in load().
 */
package app.nativeads;

public class FailedAdListener extends q4.b_2 {
    public final NativeAdLoader loader;

    public FailedAdListener(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void e() {
        loader.state = 3;
    }
}
