// Stand-in for com.jaygoo.widget.RangeSeekBar (not served as a jar): only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar over the range [min, max] with two thumbs, the left and right selected values (at first
 * the whole range). setRange sets the range (minInterval: least gap between the values;
 * tickMarkNumber is kept); setProgress sets the selected values, kept inside the range.
 */
public class RangeSeekBar extends View {
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    /** A listener told only the new values. */
    public interface OnValuesChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue);
    }

    public float minInterval;
    public int tickMarkNumber;
    float min = 0, max = 100, left = 0, right = 100;
    boolean draggingLeft, dragging;
    OnRangeChangedListener listener;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // attrs goes only to View: none of the library's own rsb_ attributes (colours, range,
        // mode, thumb drawables) is read, so this stub always starts with the built-in defaults.
        super(context, attrs);
    }

    /** Sets the range; each selected value keeps its place (fraction) along the bar. */
    public void setRange(float min, float max, float minInterval, int tickMarkNumber) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        float leftFraction = (left - this.min) / (this.max - this.min);
        float rightFraction = (right - this.min) / (this.max - this.min);
        this.min = min;
        this.max = max;
        this.minInterval = Math.max(0, Math.min(minInterval, max - min));
        this.tickMarkNumber = tickMarkNumber;
        setValues(min + leftFraction * (max - min), min + rightFraction * (max - min), false);
    }

    /** Sets the selected values. */
    public void setProgress(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    /** {left, right}. */
    public float[] getCurrentRange() {
        return new float[]{left, right};
    }

    public float getLeftValue() {
        return left;
    }

    public float getRightValue() {
        return right;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setOnRangeChangedListener(final OnValuesChangedListener listener) {
        setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                listener.onRangeChanged(view, leftValue, rightValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    void setValues(float leftValue, float rightValue, boolean fromUser) {
        left = Math.max(min, Math.min(leftValue, max - minInterval));
        right = Math.min(max, Math.max(rightValue, left + minInterval));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
    }

    float xOf(float value) {
        float pad = getHeight() / 2f;
        return pad + (getWidth() - 2 * pad) * (value - min) / (max - min);
    }

    float valueAt(float x) {
        float pad = getHeight() / 2f;
        float span = Math.max(1, getWidth() - 2 * pad);
        return min + (max - min) * Math.max(0, Math.min(1, (x - pad) / span));
    }

    /** wrap_content: a seek bar's height, 24 dp of thumb plus the padding. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(24 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(Math.max(2, getHeight() / 16f));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint);
        // This stub uses a fixed colour and plain circles for the thumbs; the library takes its
        // progress colour and thumb drawables from attributes and setters.
        paint.setColor(Color.rgb(0xFF, 0x40, 0x81));
        canvas.drawLine(xOf(left), cy, xOf(right), cy, paint);
        canvas.drawCircle(xOf(left), cy, cy / 2, paint);
        canvas.drawCircle(xOf(right), cy, cy / 2, paint);
    }

    /** The thumb nearer the touch follows the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) <= Math.abs(value - right) && !(left == right && value > right);
                dragging = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    setValues(draggingLeft ? value : left, draggingLeft ? right : value, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
