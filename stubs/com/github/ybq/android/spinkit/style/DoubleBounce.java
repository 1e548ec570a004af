// Stand-in for SpinKit's DoubleBounce style (SpinKit is not served as a jar): only the members this app calls.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

/** Two overlapping half-transparent circles, at full and at half size. */
public class DoubleBounce extends Sprite {
    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float radius = Math.min(r.width(), r.height()) / 2f;
        int alpha = paint.getAlpha();
        paint.setAlpha(alpha / 2);
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, paint);
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius / 2, paint);
        paint.setAlpha(alpha);
    }
}
