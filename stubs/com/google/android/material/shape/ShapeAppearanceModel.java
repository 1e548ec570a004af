// Stand-in for Material's ShapeAppearanceModel (Material is not served as a jar): only the members this app calls.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    public final CornerTreatment topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner;
    public final float cornerSize;

    public ShapeAppearanceModel() {
        this(new Builder());
    }

    ShapeAppearanceModel(Builder builder) {
        topLeftCorner = builder.topLeftCorner;
        topRightCorner = builder.topRightCorner;
        bottomRightCorner = builder.bottomRightCorner;
        bottomLeftCorner = builder.bottomLeftCorner;
        cornerSize = builder.cornerSize;
    }

    public static class Builder {
        public CornerTreatment topLeftCorner = MaterialShapeUtils.createCornerTreatment(0);
        public CornerTreatment topRightCorner = topLeftCorner;
        public CornerTreatment bottomRightCorner = topLeftCorner;
        public CornerTreatment bottomLeftCorner = topLeftCorner;
        public float cornerSize;

        Builder() {
        }

        public Builder(ShapeAppearanceModel model) {
            topLeftCorner = model.topLeftCorner;
            topRightCorner = model.topRightCorner;
            bottomRightCorner = model.bottomRightCorner;
            bottomLeftCorner = model.bottomLeftCorner;
            cornerSize = model.cornerSize;
        }

        /** A corner style carries no size of its own: -1 means "use the builder's size". */
        public static float compatCornerTreatmentSize(CornerTreatment style) {
            // Always gives -1 in this stub, whatever the style; Material's own method returns the
            // radius of a rounded corner treatment or the size of a cut one, and -1 only for other
            // kinds.
            return -1f;
        }

        public Builder setAllCornerSizes(float size) {
            cornerSize = size;
            return this;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }
    }
}
