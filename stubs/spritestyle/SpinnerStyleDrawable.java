// Stand-in for SpinKit's DoubleBounce style (renamed spritestyle.SpinnerStyleDrawable; SpinKit is not served as a jar): only the members this app calls.
package spritestyle;

import android.graphics.Canvas;
import android.graphics.Rect;

import sprite.SpinnerDrawable;

/** Two overlapping half-transparent circles, at full and at half size. */
public class SpinnerStyleDrawable extends SpinnerDrawable {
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
