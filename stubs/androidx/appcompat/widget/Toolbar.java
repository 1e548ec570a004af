// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX is not served as a jar): a row holding its child views.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Toolbar extends LinearLayout {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
