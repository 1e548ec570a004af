// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie is not served as a jar): only the members this app calls; it holds the animation and, while playing, draws one solid disc as its frame (placeholder art).
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public int animationResId;
    int repeatCount;
    boolean animating;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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
        invalidate();
    }

    public void cancelAnimation() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
            paint.setColor(0xFF3949AB);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
