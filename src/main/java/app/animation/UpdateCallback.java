package app.animation;

import android.view.View;

/**
 * Per-frame callback of a view's property animation (see ViewAnimatorWrapper.applyUpdateListener).
 */
public interface UpdateCallback {
    void onAnimationUpdate(View view);
}
