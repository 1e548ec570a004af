package app.animation;

import android.view.View;

/**
 * Start, end and cancel of a view's property animation, as ViewAnimatorWrapper reports them.
 */
public interface AnimationListener {
    void onStart(View view);

    void onEnd(View view);

    void onCancel(View view);
}
