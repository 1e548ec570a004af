// Stand-in for com.github.ybq.android.spinkit.SpinKitView (SpinKit is not served as a jar): an indeterminate ProgressBar that shows the drawable it is given.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
