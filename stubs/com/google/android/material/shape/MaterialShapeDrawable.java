// Stand-in for Material's MaterialShapeDrawable (Material is not served as a jar): only the members this app calls.
package com.google.android.material.shape;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/** A filled rectangle with the model's corner radius (rounded corners only). */
public class MaterialShapeDrawable extends GradientDrawable {
    public final ShapeAppearanceModel model;

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        this.model = model;
        setShape(RECTANGLE);
        setCornerRadius(model.cornerSize);
    }

    public void setFillColor(ColorStateList color) {
        setColor(color);
    }
}
