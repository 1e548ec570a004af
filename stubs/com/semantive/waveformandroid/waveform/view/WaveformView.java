// Stand-in for com.semantive.waveformandroid.waveform.view.WaveformView (waveform library, not served as a jar): only the members this app calls.
package com.semantive.waveformandroid.waveform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import soundfile.SoundFile;

/**
 * Draws the frame gains of a SoundFile, one pixel column per frame times the zoom factor of the
 * zoom level. Positions (selection start and end, scroll offset) are pixels; mLenByZoomLevel holds
 * the pixel length of the whole file at each zoom level.
 */
public class WaveformView extends View {

    public interface WaveformListener {
    }

    public WaveformListener listener;
    public SoundFile soundFile;
    public boolean mInitialized;
    public double[] mZoomFactorByZoomLevel = {0.5, 1.0, 2.0, 4.0};
    public int[] mLenByZoomLevel = new int[mZoomFactorByZoomLevel.length];
    public int mZoomLevel = 1;
    public int mSampleRate;
    public int mSamplesPerFrame;
    public int mSelectionStart;
    public int mSelectionEnd;
    public int mOffset;
    public int playback = -1;
    public float mDensity = 1.0f;
    public float[] heights;
    public Paint mTimecodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint line = new Paint();
    public Paint selected = new Paint();
    public Paint playbackLine = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        mTimecodePaint.setColor(Color.WHITE);
        line.setColor(Color.GRAY);
        selected.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        playbackLine.setColor(Color.WHITE);
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        mSampleRate = soundFile.getSampleRate();
        mSamplesPerFrame = soundFile.getSamplesPerFrame();
        int frames = soundFile.getNumFrames();
        int[] gains = soundFile.getFrameGains();
        int max = 1;
        for (int gain : gains) {
            max = Math.max(max, gain);
        }
        heights = new float[frames];
        for (int f = 0; f < frames; f++) {
            // This stub scales gains linearly by the largest one; the library smooths neighbouring
            // gains and rescales them through a histogram-based range before drawing.
            heights[f] = gains[f] / (float) max;
        }
        for (int level = 0; level < mZoomFactorByZoomLevel.length; level++) {
            mLenByZoomLevel[level] = (int) (frames * mZoomFactorByZoomLevel[level]);
        }
        mInitialized = true;
    }

    public void setPlayback(int pixel) {
        playback = pixel;
    }

    /** Pixels to seconds. */
    public double pixelsToSeconds(int pixels) {
        return pixels * (double) mSamplesPerFrame / (mSampleRate * mZoomFactorByZoomLevel[mZoomLevel]);
    }

    /** Pixels to milliseconds. */
    public int pixelsToMillisecs(int pixels) {
        return (int) (pixelsToSeconds(pixels) * 1000.0 + 0.5);
    }

    /** Seconds to frames. */
    public int secondsToFrames(double seconds) {
        return (int) (seconds * mSampleRate / mSamplesPerFrame + 0.5);
    }

    /** Seconds to pixels. */
    public int secondsToPixels(double seconds) {
        return (int) (seconds * mSampleRate * mZoomFactorByZoomLevel[mZoomLevel] / mSamplesPerFrame + 0.5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mInitialized) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int center = height / 2;
        for (int col = 0; col < width && mOffset + col < mLenByZoomLevel[mZoomLevel]; col++) {
            int pixel = mOffset + col;
            float half = heights[Math.min(heights.length - 1, (int) (pixel / mZoomFactorByZoomLevel[mZoomLevel]))] * center;
            canvas.drawLine(col, center - half, col, center + 1 + half, pixel >= mSelectionStart && pixel < mSelectionEnd ? selected : line);
            if (pixel == playback) {
                canvas.drawLine(col, 0, col, height, playbackLine);
            }
        }
        // This stub prints only the offset time, once at the top left; the library draws a
        // timecode at each tick along the waveform, with grid lines.
        canvas.drawText(String.format("%.1f s", pixelsToSeconds(mOffset)), 2 * mDensity, mTimecodePaint.getTextSize(), mTimecodePaint);
    }
}
