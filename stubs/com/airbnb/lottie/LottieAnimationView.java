// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie is not served as a jar): only the members this app calls; it holds the animation but draws no frames.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public int animationResId;
    int repeatCount;
    boolean animating;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The raw resource holding the animation. */
    public void setAnimation(int rawRes) {
        animationResId = rawRes;
    }

    /** -1 repeats forever. */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void playAnimation() {
        animating = true;
    }

    public void cancelAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
