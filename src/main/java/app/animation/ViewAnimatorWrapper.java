/*
 * Wraps a view's property animator behind a weak reference so that animation calls can be chained
 * without keeping the view alive. Each builder method looks the view up again and, if it still
 * exists, forwards the call to its animate() animator. If the view is gone the call does nothing,
 * and the method still returns the wrapper. Typical use sets the duration, targets and listeners,
 * then calls start(), and cancel() stops whatever is running.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import app.widget.ViewOwnerHolder;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {

    /**
     * This is read on every call, so once the view has been collected every method becomes a
     * no-op.
     */
    public WeakReference<View> viewRef;

    public ViewAnimatorWrapper(View view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Needs a non-null view, unlike the wrapper methods that look the view up themselves. A null
     * listener clears any listener set earlier, because the view's animator keeps the last one
     * across animations.
     */
    public final void applyListener(final View v,
                                    final AnimationListener listener) {
        if (listener != null) {
            v.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onStart(v);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onEnd(v);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onCancel(v);
                }
            });
        } else {
            v.animate().setListener(null);
        }
    }

    public ViewAnimatorWrapper alpha(float value) {
        View v = viewRef.get();
        if (v != null) {
            v.animate().alpha(value);
        }
        return this;
    }

    public void cancel() {
        View v = viewRef.get();
        if (v != null) {
            v.animate().cancel();
        }
    }

    public ViewAnimatorWrapper translateY(float value) {
        View v = viewRef.get();
        if (v != null) {
            v.animate().translationY(value);
        }
        return this;
    }

    public ViewAnimatorWrapper setListener(AnimationListener listener) {
        View v = viewRef.get();
        if (v != null) {
            applyListener(v, listener);
        }
        return this;
    }

    /**
     * The callback must also be a ViewOwnerHolder whose owner has a content view with a parent,
     * because each frame casts it and invalidates that parent. The callback's own methods are
     * never called, and passing null removes the update listener.
     */
    public ViewAnimatorWrapper applyUpdateListener(final UpdateCallback callback) {
        View view = viewRef.get();
        if (view != null) {
            ValueAnimator.AnimatorUpdateListener listener = null;
            if (callback != null) {
                listener = new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // redraw the parent of the callback owner's view on every frame
                        ((View) ((ViewOwnerHolder) callback).owner.contentView.getParent()).invalidate();
                    }
                };
            }
            view.animate().setUpdateListener(listener);
        }
        return this;
    }

    public void start() {
        View v = viewRef.get();
        if (v != null) {
            v.animate().start();
        }
    }

    public ViewAnimatorWrapper setDuration(long duration) {
        View v = viewRef.get();
        if (v != null) {
            v.animate().setDuration(duration);
        }
        return this;
    }
}
