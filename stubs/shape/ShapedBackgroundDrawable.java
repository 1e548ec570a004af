// Stand-in for Material's MaterialShapeDrawable (renamed shape.ShapedBackgroundDrawable; Material is not served as a jar): only the members this app calls.
package shape;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/** A filled rectangle with the model's corner radius (rounded corners only). */
public class ShapedBackgroundDrawable extends GradientDrawable {
    public final ShapeModel model;

    public ShapedBackgroundDrawable(ShapeModel model) {
        this.model = model;
        setShape(RECTANGLE);
        setCornerRadius(model.cornerSize);
    }

    public void setFillColor(ColorStateList color) {
        setColor(color);
    }
}
