// Stand-in for the ads SDK: only the members this app calls.
package aditems;

import app.nativeads.NativeAdLoader;
import items.FileItem;

public class AdFileItem extends FileItem {
    public NativeAdLoader nativeAdLoader;
}
