/*
 * Drives the trim screen. loadAudio decodes the chosen file and prepares playback on a worker
 * thread, then hands both to the activity on the main thread. onClick routes the screen's buttons;
 * for save it turns the two marker pixel positions into seconds and passes an ffmpeg-style
 * argument list to the inherited save. audioItem must be set before loadAudio or a save click.
 */
package presenter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.editor.flow.SaveController;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CreationActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SelectActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.TrimActivity;
import audio.editor.audio.cutter.videotomp3.free.R;
import contract.EditorView;
import soundfile.SoundFile;

/**
 * Loads the trim screen's audio off the main thread and saves the part between the green and the
 * red marker. view must be a TrimActivity.
 */
public class TrimPresenter extends SaveController {
    public EditorView view;
    public AudioItem audioItem;
    public Handler handler = new Handler(Looper.getMainLooper());

    public TrimPresenter(EditorView view) {
        // The cast fails unless the view is a TrimActivity; 10002 is the same id passed to
        // CreationActivity.start below.
        super((TrimActivity) view, 10002);
        this.view = view;
    }

    /**
     * Reads the SoundFile and prepares a MediaPlayer for audioItem on a worker thread, then reports
     * onSoundFileLoaded or onLoadError on the main thread, unless the screen is closing or gone.
     */
    public void loadAudio() {
        final TrimActivity activity = (TrimActivity) view;
        // Captured so the main-thread callback can tell whether audioItem changed during the load;
        // a stale result is dropped.
        final AudioItem item = audioItem;
        activity.pausePlayback();
        activity.isLoading = true;
        activity.titleView.setText(item.title);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.waveformLayout.setVisibility(View.INVISIBLE);
        new Thread(() -> {
            SoundFile soundFile = null;
            MediaPlayer player = null;
            try {
                soundFile = SoundFile.create(item.path);
                player = new MediaPlayer();
                player.setDataSource(item.path);
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final SoundFile loaded = soundFile;
            final MediaPlayer mediaPlayer = player;
            handler.post(() -> {
                // The discarded result's player is released here, because nothing else holds it.
                if (item != audioItem || activity.isFinishing() || activity.isDestroyed()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    return;
                }
                // The previous player is released before it is replaced, so loading another file
                // does not leave it open.
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.release();
                }
                activity.mediaPlayer = mediaPlayer;
                activity.soundFile = loaded;
                if (loaded == null) {
                    activity.onLoadError();
                } else {
                    activity.onSoundFileLoaded();
                }
            });
        }).start();
    }

    public void onClick(int id) {
        TrimActivity activity = (TrimActivity) view;
        if (id == R.id.back_view) {
            activity.finish();
        } else if (id == R.id.my_creations_view) {
            CreationActivity.start(activity, 10002);
        } else if (id == R.id.select_audio_view) {
            SelectActivity.start(activity, 20002);
        } else if (id == R.id.save_view) {
            // Save is ignored until the waveform is ready and no load is running, since the marker
            // pixels would not match the audio yet.
            if (!activity.isWaveformReady() || activity.isLoading) {
                return;
            }
            activity.pausePlayback();
            final double start = activity.waveformView.pixelsToSeconds(activity.greenPosition);
            final double end = activity.waveformView.pixelsToSeconds(activity.redPosition);
            // For example, markers at 1.5 s and 4.25 s give 2.75 s.
            durationSeconds = (float) (end - start);
            String path = audioItem.path;
            // The extension is kept only when the last dot follows the last slash: "/m/a.wav"
            // gives ".wav", while "/my.dir/file" falls back to ".mp3".
            String extension = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : ".mp3";
            // Locale.US keeps a dot as the decimal separator, so 1.5 s becomes "1.500"; "-vn"
            // drops any video stream.
            save(audioItem.title != null ? audioItem.title : audioItem.name, extension, out -> new String[]{"-i", audioItem.path,
                    "-ss", String.format(java.util.Locale.US, "%.3f", start),
                    "-to", String.format(java.util.Locale.US, "%.3f", end), "-vn", out});
        }
    }
}
