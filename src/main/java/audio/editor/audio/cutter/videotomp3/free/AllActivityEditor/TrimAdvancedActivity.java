/*
 * Trims the chosen audio to a range picked on a range bar and saves the result into the trim
 * output folder. The item comes from the "AUDIO" extra or a ShareAudioAction event; each time, the
 * binder shows its info and sets the range, and the start and end labels are redrawn. Play opens a
 * preview of the current range. Save captures the range, asks for a name and runs one ffmpeg cut.
 * Its listener shows a ProcessingDialog and then hands the outcome to a ProgressCountdownTimer
 * through the binder's fields.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.text.TextUtils;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Locale;

import action.ShareAudioAction;
import app.dialog.AudioPlayDialog3;
import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.editor.flow.ProgressCountdownTimer;
import app.editor.flow.TrimInfoBinder;
import app.ffmpeg.FfmpegCommand;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import contract.TrimHost;
import tools.ToolIds;

/**
 * Trim without a waveform (TrimActivity's fallback): the range in milliseconds over the whole
 * duration, a preview of the range and the save into the trim folder.
 */
public class TrimAdvancedActivity extends BaseEditorActivity implements TrimHost {
    public TrimInfoBinder binder;
    public TextView titleText, durationText, pathText, startTimeView, endTimeView;
    public RangeSeekBar rangeSeekBar;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_trim_advanced);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.my_creations_view).setOnClickListener(v -> CreationActivity.start(this, 10002));
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20002));
        findViewById(R.id.play_view).setOnClickListener(v -> {
            // The dialog is kept on the binder and gets the range as it stands at click time.
            binder.playDialog = new AudioPlayDialog3(this, binder.audioInfo, startPosition(), endPosition());
            binder.playDialog.show();
        });
        findViewById(R.id.save_view).setOnClickListener(v -> saveTrimmed());
        titleText = findViewById(R.id.title_text_view);
        durationText = findViewById(R.id.duration_text_view);
        pathText = findViewById(R.id.path_text_view);
        startTimeView = findViewById(R.id.start_time_view);
        endTimeView = findViewById(R.id.end_time_view);
        rangeSeekBar = findViewById(R.id.range_seek_bar);
        rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Rereads the bar through startPosition and endPosition rather than using
                // leftValue and rightValue.
                showRange();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    @Override
    public void initPresenter() {
        binder = new TrimInfoBinder(this);
        binder.audioInfo = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // Without an item carrying a path there is nothing to trim, so the screen closes before it
        // registers for events.
        if (binder.audioInfo == null || TextUtils.isEmpty(binder.audioInfo.path)) {
            finish();
            return;
        }
        // Runs before showRange, so the labels show the bar as the binder leaves it.
        binder.showInfoAndRange();
        showRange();
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrimSelectAudioEvent(ShareAudioAction event) {
        // Runs on the main thread; an item without a path is ignored and the current one stays.
        if (event.audioItem != null && !TextUtils.isEmpty(event.audioItem.path)) {
            binder.audioInfo = event.audioItem;
            binder.showInfoAndRange();
            showRange();
        }
    }

    public int startPosition() {
        // The cast drops any fraction of a millisecond.
        return (int) rangeSeekBar.getCurrentRange()[0];
    }

    public int endPosition() {
        return (int) rangeSeekBar.getCurrentRange()[1];
    }

    public void showRange() {
        startTimeView.setText(DurationFormatter.formatDuration(startPosition()));
        endTimeView.setText(DurationFormatter.formatDuration(endPosition()));
    }

    /**
     * NameDialog asks for the name, ffmpeg cuts the range into the trim folder while
     * ProcessingDialog shows, then ProgressCountdownTimer reports through the binder's fields.
     */
    public void saveTrimmed() {
        final String path = binder.audioInfo.path;
        // Captured once here, so moving the bar while the name dialog is open does not change what
        // gets cut.
        final int start = startPosition(), end = endPosition();
        final String folder = ToolIds.outputPathFor(10002);
        // The extension is taken only when the last dot lies after the last slash. song.flac gives
        // .flac, while /music.v2/track, whose file name has no dot, falls back to .mp3.
        final String extension = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : ".mp3";
        // The length of the range in seconds; for example, 5000..65000 ms gives 60.0.
        binder.duration = (end - start) / 1000f;
        binder.nameDialog = new NameDialog(this, binder.audioInfo.title, folder);
        binder.nameDialog.confirmListener = name -> {
            binder.outputPath = new File(folder, name + extension).getPath();
            // Reset before each run, so an earlier success cannot be reported for this one.
            binder.saved = false;
            FfmpegCommand command = new FfmpegCommand();
            command.listener = new FfmpegCommand.Listener() {
                @Override
                public void onStart() {
                    binder.progressDialog = new ProcessingDialog(TrimAdvancedActivity.this);
                    binder.progressDialog.show();
                }

                @Override
                public void onSuccess() {
                    // Counts as saved only when the output holds data; length returns 0 for a
                    // missing or empty file.
                    binder.saved = new File(binder.outputPath).length() > 0;
                    new ProgressCountdownTimer(binder, 6000, 100).start();
                }

                @Override
                public void onFailure() {
                    new File(binder.outputPath).delete(); // ffmpeg may leave an empty output
                    // onFinish runs at once, without the countdown, and sees saved still false.
                    new ProgressCountdownTimer(binder, 6000, 100).onFinish();
                }
            };
            // Locale.US keeps a decimal point in the times whatever the device locale, so 12345 ms
            // gives 12.345. Placed after -i, -ss and -to cut the output by position, and -vn drops
            // any video.
            command.execute(new String[]{"-i", path, "-ss", String.format(Locale.US, "%.3f", start / 1000f),
                    "-to", String.format(Locale.US, "%.3f", end / 1000f), "-vn", binder.outputPath});
        };
        binder.nameDialog.show();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
