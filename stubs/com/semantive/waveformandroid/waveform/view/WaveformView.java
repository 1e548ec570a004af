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
 * Draws the frame gains of a SoundFile, one pixel column per frame times the zoom factor x[y].
 * Positions are pixels: s selection start, r selection end, k scroll offset. o is the sample rate,
 * p the samples per frame, i[y] the pixel length of the whole file at zoom level y.
 */
public class WaveformView extends View {

    public interface a_2 {
    }

    public a_2 listener;
    public SoundFile soundFile;
    public boolean h;
    public double[] x = {0.5, 1.0, 2.0, 4.0};
    public int[] i = new int[x.length];
    public int y = 1;
    public int o;
    public int p;
    public int s;
    public int r;
    public int k;
    public int playback = -1;
    public float d_4 = 1.0f;
    public float[] heights;
    public Paint u = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint line = new Paint();
    public Paint selected = new Paint();
    public Paint playbackLine = new Paint();

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        u.setColor(Color.WHITE);
        line.setColor(Color.GRAY);
        selected.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        playbackLine.setColor(Color.WHITE);
    }

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        o = soundFile.getSampleRate();
        p = soundFile.getSamplesPerFrame();
        int frames = soundFile.getNumFrames();
        int[] gains = soundFile.getFrameGains();
        int max = 1;
        for (int gain : gains) {
            max = Math.max(max, gain);
        }
        heights = new float[frames];
        for (int f = 0; f < frames; f++) {
            heights[f] = gains[f] / (float) max;
        }
        for (int level = 0; level < x.length; level++) {
            i[level] = (int) (frames * x[level]);
        }
        h = true;
    }

    public void setPlayback(int pixel) {
        playback = pixel;
    }

    /** Pixels to seconds. */
    public double e(int pixels) {
        return pixels * (double) p / (o * x[y]);
    }

    /** Pixels to milliseconds. */
    public int d(int pixels) {
        return (int) (e(pixels) * 1000.0 + 0.5);
    }

    /** Seconds to frames. */
    public int f(double seconds) {
        return (int) (seconds * o / p + 0.5);
    }

    /** Seconds to pixels. */
    public int g(double seconds) {
        return (int) (seconds * o * x[y] / p + 0.5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!h) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int center = height / 2;
        for (int col = 0; col < width && k + col < i[y]; col++) {
            int pixel = k + col;
            float half = heights[Math.min(heights.length - 1, (int) (pixel / x[y]))] * center;
            canvas.drawLine(col, center - half, col, center + 1 + half, pixel >= s && pixel < r ? selected : line);
            if (pixel == playback) {
                canvas.drawLine(col, 0, col, height, playbackLine);
            }
        }
        canvas.drawText(String.format("%.1f s", e(k)), 2 * d_4, u.getTextSize(), u);
    }
}
