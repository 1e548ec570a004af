// Stand-in for Material's ShapeAppearanceModel (renamed shape.ShapeModel; Material is not served as a jar): only the members this app calls.
package shape;

import corner.CornerStyle;
import cornerfactory.CornerStyleFactory;

public class ShapeModel {
    public final CornerStyle topLeft, topRight, bottomRight, bottomLeft;
    public final float cornerSize;

    public ShapeModel() {
        this(new Builder());
    }

    ShapeModel(Builder builder) {
        topLeft = builder.topLeft;
        topRight = builder.topRight;
        bottomRight = builder.bottomRight;
        bottomLeft = builder.bottomLeft;
        cornerSize = builder.cornerSize;
    }

    public static class Builder {
        public CornerStyle topLeft = CornerStyleFactory.create(0);
        public CornerStyle topRight = topLeft;
        public CornerStyle bottomRight = topLeft;
        public CornerStyle bottomLeft = topLeft;
        public float cornerSize;

        Builder() {
        }

        public Builder(ShapeModel model) {
            topLeft = model.topLeft;
            topRight = model.topRight;
            bottomRight = model.bottomRight;
            bottomLeft = model.bottomLeft;
            cornerSize = model.cornerSize;
        }

        /** A corner style carries no size of its own: -1 means "use the builder's size". */
        public static float resolveCornerSize(CornerStyle style) {
            return -1f;
        }

        public Builder setAllCornerSizes(float size) {
            cornerSize = size;
            return this;
        }

        public ShapeModel build() {
            return new ShapeModel(this);
        }
    }
}
