/*
 * Lets the user pick a range on a range bar and writes a copy of the audio in which that range is
 * silent. The item arrives as the "AUDIO" intent extra or later through a MuteMixAction event.
 * Both paths store it on the binder, refresh its info and redraw the range labels. Preview and
 * save both read the bar's current left and right values as milliseconds. The save hands
 * SaveController an ffmpeg argument list built around a volume filter.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.text.TextUtils;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AudioPlayDialog2;
import app.editor.flow.MuteInfoBinder;
import app.editor.flow.SaveController;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import app.view.MuteView;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.MuteMixAction;

/**
 * Silences the part selected on rangeSeekBar (milliseconds) and saves the result into the mute
 * folder.
 */
public class MuteActivity extends BaseEditorActivity implements MuteView {
    public MuteInfoBinder binder;
    public SaveController save;
    public TextView titleTextView, durationTextView, pathTextView, startTimeView, endTimeView;
    public RangeSeekBar rangeSeekBar;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mute);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20013));
        findViewById(R.id.preview_view).setOnClickListener(v -> {
            // The range is read at click time, so the preview always plays the bar's current
            // selection.
            binder.previewDialog = new AudioPlayDialog2(this, binder.audio, startPosition(), endPosition());
            binder.previewDialog.show();
        });
        findViewById(R.id.save_view).setOnClickListener(v -> saveMuted());
        titleTextView = findViewById(R.id.title_view);
        durationTextView = findViewById(R.id.duration_view);
        pathTextView = findViewById(R.id.path_view);
        startTimeView = findViewById(R.id.start_time_view);
        endTimeView = findViewById(R.id.end_time_view);
        rangeSeekBar = findViewById(R.id.range_seek_bar);
        // Every bar movement rewrites both time labels; the listener ignores the values it
        // receives and rereads the bar instead.
        rangeSeekBar.setOnRangeChangedListener((view, left, right) -> showRange());
    }

    @Override
    public void initPresenter() {
        binder = new MuteInfoBinder(this);
        binder.audio = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // With no item or no path there is nothing to mute, so the screen closes before it
        // registers for events.
        if (binder.audio == null || TextUtils.isEmpty(binder.audio.path)) {
            finish();
            return;
        }
        binder.showAudioInfo();
        showRange();
        EventBusHelper.register(this);
    }

    /**
     * Runs on the main thread, so it may update views; an item without a path is ignored and the
     * current audio stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteSelectAudioEvent(MuteMixAction event) {
        if (event.audioItem != null && !TextUtils.isEmpty(event.audioItem.path)) {
            binder.audio = event.audioItem;
            binder.showAudioInfo();
            showRange();
        }
    }

    public int startPosition() {
        // The cast drops any fraction of a millisecond.
        return (int) rangeSeekBar.getLeftValue();
    }

    public int endPosition() {
        return (int) rangeSeekBar.getRightValue();
    }

    public void showRange() {
        startTimeView.setText(DurationFormatter.formatDuration(startPosition()));
        endTimeView.setText(DurationFormatter.formatDuration(endPosition()));
    }

    public void saveMuted() {
        save = new SaveController(this, 10013);
        // The duration is in milliseconds, so 95000 becomes 95.0 seconds for the controller.
        save.durationSeconds = binder.audio.duration / 1000f;
        // Example: a range of 2000..5000 ms gives between(t,2.0,5.0), so only the samples from 2 s
        // to 5 s get zero volume and the rest passes through unchanged.
        String filter = "volume=enable='between(t," + startPosition() / 1000f + "," + endPosition() / 1000f + ")':volume=0";
        // The extension is taken from the source path with its dot (song.mp3 gives .mp3), -map 0:a
        // keeps only the audio streams, and SaveController supplies the output path as out.
        save.save(binder.audio.title, binder.audio.path.substring(binder.audio.path.lastIndexOf('.')),
            out -> new String[]{"-i", binder.audio.path, "-map", "0:a", "-af", filter, out});
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass tears the screen down, so no later event reaches it.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
