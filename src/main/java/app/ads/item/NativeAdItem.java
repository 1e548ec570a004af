package app.ads.item;

import app.ads.admob.AdSlot;
import app.model.VideoItem;

/**
 * Ad placeholder row in the video list.
 */
public class NativeAdItem extends VideoItem {
    public transient AdSlot adSlot;

    public NativeAdItem(AdSlot adSlot) {
        this.adSlot = adSlot;
    }
}
