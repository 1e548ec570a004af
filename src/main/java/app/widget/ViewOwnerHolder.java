package app.widget;

import android.view.View;

/**
 * An animation callback that knows the view it belongs to (ViewAnimatorWrapper redraws that
 * view's parent on every frame).
 */
public class ViewOwnerHolder {
    public Owner owner;

    public static class Owner {
        public View contentView;
    }
}
