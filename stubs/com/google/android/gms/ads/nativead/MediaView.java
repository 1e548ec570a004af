// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setMediaContent(Object content) {}
}
