/*
 * Splits the chosen audio into two files at a point set on a seek bar. The item comes from the
 * "AUDIO" extra or a SplitMixAction event, and the binder shows its info each time. Saving asks
 * for two names through SplitConfigDialog, and then one ffmpeg command writes both parts. Its
 * listener shows a ProcessingDialog and hands the outcome to a SplitProgressTimer through binder
 * fields that the confirm step fills before the run.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import app.dialog.AudioPlayDialog2;
import app.dialog.ProcessingDialog;
import app.dialog.SplitConfigDialog;
import app.editor.flow.SplitInfoBinder;
import app.editor.flow.SplitProgressTimer;
import app.ffmpeg.FfmpegCommand;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import app.view.SplitView;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.SplitMixAction;
import tools.ToolIds;

/**
 * Splits an audio file in two at the point on splitSeekBar (milliseconds): part 1 is 0..point,
 * part 2 is point..end, both re-encoded into the split folder.
 */
public class SplitActivity extends BaseEditorActivity implements SplitView {
    public SplitInfoBinder binder;
    public TextView titleTextView, durationTextView, pathTextView, pointTextView;
    public SeekBar splitSeekBar;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_split);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20009));
        findViewById(R.id.preview_view).setOnClickListener(v ->
            new AudioPlayDialog2(this, binder.audio, 0, binder.audio.duration).show());
        findViewById(R.id.save_view).setOnClickListener(v -> showConfigDialog());
        titleTextView = findViewById(R.id.title_view);
        durationTextView = findViewById(R.id.duration_view);
        pathTextView = findViewById(R.id.path_view);
        pointTextView = findViewById(R.id.point_view);
        splitSeekBar = findViewById(R.id.split_seek_bar);
        splitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the bar during drags too, turning the millisecond progress
                // into formatted time.
                pointTextView.setText(DurationFormatter.formatDuration(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initPresenter() {
        binder = new SplitInfoBinder(this);
        binder.audio = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // Without an item carrying a path there is nothing to split, so the screen closes before
        // it registers for events.
        if (binder.audio == null || TextUtils.isEmpty(binder.audio.path)) {
            finish();
            return;
        }
        binder.showAudioInfo();
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitSelectAudioEvent(SplitMixAction event) {
        // Runs on the main thread; an item without a path is ignored and the current one stays.
        if (event.audioItem != null && !TextUtils.isEmpty(event.audioItem.path)) {
            binder.audio = event.audioItem;
            binder.showAudioInfo();
        }
    }

    /**
     * Asks for both names, then one ffmpeg run writes both parts. filePath is the source: the
     * timer removes it only when it is a temp copy.
     */
    public void showConfigDialog() {
        String folder = ToolIds.outputPathFor(10009);
        binder.config = new SplitConfigDialog(this, binder.audio.title, folder);
        binder.config.confirmListener = (name1, name2) -> {
            // Includes the dot, so both parts keep the source's extension.
            String extension = binder.audio.path.substring(binder.audio.path.lastIndexOf('.'));
            // Read at confirm time; for example, progress 90500 gives "90.5". Both -t and -ss use
            // it as seconds, so the parts meet exactly at the point.
            String point = String.valueOf(splitSeekBar.getProgress() / 1000f);
            binder.filePath = binder.audio.path;
            // Only the second part's path goes on the binder; the first part's path is built
            // inline in the command.
            binder.outputPath = new File(folder, name2 + extension).getPath();
            // The timer gets the whole source duration, not the length of either part.
            binder.durationSeconds = binder.audio.duration;
            // Reset before each run, so an earlier success cannot be reported for this one.
            binder.saved = false;
            FfmpegCommand command = new FfmpegCommand();
            command.listener = new FfmpegCommand.Listener() {
                @Override
                public void onStart() {
                    binder.dialog = new ProcessingDialog(SplitActivity.this);
                    binder.dialog.show();
                }

                @Override
                public void onSuccess() {
                    // Success is marked before the timer starts, so the timer sees it when it
                    // reports.
                    binder.saved = true;
                    new SplitProgressTimer(binder, 8000, 100).start();
                }

                @Override
                public void onFailure() {
                    // onFinish is called at once, without the countdown, while saved is still
                    // false.
                    new SplitProgressTimer(binder, 8000, 100).onFinish();
                }
            };
            // Two outputs come from one input, and the options before each output path apply to
            // that output. The first output writes 0..point using -t, and the second starts at
            // point using -ss; each keeps only the audio streams.
            command.execute(new String[]{"-i", binder.audio.path, "-map", "0:a", "-t", point,
                new File(folder, name1 + extension).getPath(), "-map", "0:a", "-ss", point, binder.outputPath});
        };
        binder.config.show();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
