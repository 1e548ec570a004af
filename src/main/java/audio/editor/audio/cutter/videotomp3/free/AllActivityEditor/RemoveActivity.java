/*
 * Lets the user mark a range on a range bar and saves the audio with that range cut out, joining
 * what comes before and after it. The item comes from the "AUDIO" extra or a RemoveMixAction
 * event; each time, the binder shows its info and the range labels are redrawn. Saving first asks
 * for a name through NameDialog and then runs one ffmpeg command. Its listener opens a
 * ProcessingDialog and hands the outcome to a CutInfoBinder.ProgressTimer through the binder's
 * saved flag.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.text.TextUtils;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import app.dialog.CutPlayDialog;
import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.editor.flow.CutInfoBinder;
import app.ffmpeg.FfmpegCommand;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.RemoveMixAction;
import tools.ToolIds;

/**
 * Cuts the part selected on rangeSeekBar (milliseconds) out of an audio file and saves the rest
 * into the remove folder.
 */
public class RemoveActivity extends BaseEditorActivity {
    public CutInfoBinder binder;
    public TextView titleTextView, durationTextView, pathTextView, startTimeView, endTimeView;
    public RangeSeekBar rangeSeekBar;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_remove);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20012));
        // The range is read at click time, so the preview plays exactly the current selection.
        findViewById(R.id.preview_view).setOnClickListener(v ->
            new CutPlayDialog(this, binder.audio, startPosition(), endPosition()).show());
        findViewById(R.id.save_view).setOnClickListener(v -> showNameDialog());
        titleTextView = findViewById(R.id.title_view);
        durationTextView = findViewById(R.id.duration_view);
        pathTextView = findViewById(R.id.path_view);
        startTimeView = findViewById(R.id.start_time_view);
        endTimeView = findViewById(R.id.end_time_view);
        rangeSeekBar = findViewById(R.id.range_seek_bar);
        rangeSeekBar.setOnRangeChangedListener((view, left, right) -> showRange());
    }

    @Override
    public void initPresenter() {
        binder = new CutInfoBinder(this);
        binder.audio = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // Without an item carrying a path there is nothing to cut, so the screen closes before it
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
     * current one stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveSelectAudioEvent(RemoveMixAction event) {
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

    /**
     * ffmpeg keeps 0..start and end..duration and joins them (sample-exact atrim + concat).
     */
    public void showNameDialog() {
        // The folder is resolved before the dialog opens so the dialog can show it; on confirm the
        // typed name is joined with it.
        String folder = ToolIds.outputPathFor(10012);
        NameDialog nameDialog = new NameDialog(this, binder.audio.title, folder);
        nameDialog.confirmListener = name -> {
            // The output keeps the source's extension with its dot; for example, the name clip
            // with source song.m4a gives folder/clip.m4a.
            binder.outputPath = new File(folder, name + binder.audio.path.substring(binder.audio.path.lastIndexOf('.'))).getPath();
            // Reset before each run, so a true value left from an earlier save cannot be reported
            // for this one.
            binder.saved = false;
            FfmpegCommand command = new FfmpegCommand();
            command.listener = new FfmpegCommand.Listener() {
                @Override
                public void onStart() {
                    binder.dialog = new ProcessingDialog(RemoveActivity.this);
                    binder.dialog.show();
                }

                @Override
                public void onSuccess() {
                    // Success is marked before the timer starts, so the timer sees the new value
                    // when it reports.
                    binder.saved = true;
                    new CutInfoBinder.ProgressTimer(binder, 6000, 100).start();
                }

                @Override
                public void onFailure() {
                    // The timer's onFinish is called straight away instead of starting the timer,
                    // with saved still false from above.
                    new CutInfoBinder.ProgressTimer(binder, 6000, 100).onFinish();
                }
            };
            // Example: start 10000 and end 15000 on a 60 s file. [a] keeps 0–10 s and [b] keeps
            // 15–60 s. asetpts restarts each part's timestamps at zero, so concat joins them into
            // 55 s, and v=0:a=1 marks both inputs as audio only.
            command.execute(new String[]{"-i", binder.audio.path, "-filter_complex",
                "[0:a]atrim=end=" + startPosition() / 1000f + ",asetpts=N/SR/TB[a];[0:a]atrim=start=" + endPosition() / 1000f
                    + ",asetpts=N/SR/TB[b];[a][b]concat=n=2:v=0:a=1", binder.outputPath});
        };
        nameDialog.show();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
