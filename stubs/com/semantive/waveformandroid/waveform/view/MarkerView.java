// Stand-in for com.semantive.waveformandroid.waveform.view.MarkerView (waveform library, not served as a jar): only the members this app calls.
package com.semantive.waveformandroid.waveform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A focusable marker image placed over the waveform; it holds the screen that listens to it.
 */
public class MarkerView extends ImageView {

    public interface MarkerListener {
    }

    public MarkerListener listener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }
}
