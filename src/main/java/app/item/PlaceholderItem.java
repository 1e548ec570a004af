package app.item;

import app.ads.admob.AdSlot;
import app.model.AudioItem;

/**
 * Ad placeholder row in an audio list; adSlot is null for the plain header row of my creations.
 */
public class PlaceholderItem extends AudioItem {
    public transient AdSlot adSlot;

    public PlaceholderItem() {
    }

    public PlaceholderItem(AdSlot adSlot) {
        this.adSlot = adSlot;
    }
}
