// Stand-in for androidx.core.view.ViewCompat (decompiled as view.ViewSupport): only the members this app calls.
package view;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.WeakHashMap;

import app.animation.ViewAnimatorWrapper;

public class ViewSupport {
    public static WeakHashMap<View, ViewAnimatorWrapper> animators = new WeakHashMap<>();

    public static class BackgroundApi {
        public static void setBackground(View view, Drawable background) {
            view.setBackground(background);
        }
    }
}
