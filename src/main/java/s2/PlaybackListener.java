package s2;

import android.os.Handler;
import android.os.Looper;

/**
 * Progress timer of the players: while running it calls progress.reportProgress() on the main
 * thread every 100 ms.
 */
public class PlaybackListener implements Runnable {
    public Progress progress;
    public Handler handler = new Handler(Looper.getMainLooper());

    public interface Progress {
        void reportProgress();
    }

    @Override
    public void run() {
        if (progress != null) {
            progress.reportProgress();
        }
        handler.postDelayed(this, 100);
    }

    public void start() {
        stop();
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    public void onPlay() {
        start();
    }

    public void onPause() {
        stop();
    }

    public void onResume() {
        start();
    }
}
