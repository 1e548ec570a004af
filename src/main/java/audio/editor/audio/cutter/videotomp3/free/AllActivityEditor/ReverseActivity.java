/*
 * Saves a copy of the chosen audio played backwards. The item comes from the "AUDIO" extra or a
 * ReverseMixAction event, and the binder shows its info each time. Play opens a dialog on the
 * current item, and save builds an ffmpeg areverse command that SaveController runs.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.text.TextUtils;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AudioPlayDialog;
import app.editor.flow.ReverseInfoBinder;
import app.editor.flow.SaveController;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import contract.ReverseHost;
import mix.ReverseMixAction;

/**
 * Saves an audio file played backwards.
 */
public class ReverseActivity extends BaseEditorActivity implements ReverseHost {
    public ReverseInfoBinder binder;
    public TextView titleText, durationText, pathText;
    public SaveController saveController;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_reverse);
        titleText = findViewById(R.id.title_text_view);
        durationText = findViewById(R.id.duration_text_view);
        pathText = findViewById(R.id.path_text_view);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        // The same number, 10010, is passed to the creations screen here and to SaveController on
        // save.
        findViewById(R.id.my_creations_view).setOnClickListener(v -> CreationActivity.start(this, 10010));
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20010));
        findViewById(R.id.play_view).setOnClickListener(v ->
            new AudioPlayDialog(this, binder.audioInfo, binder.audioInfo.path, Float.MIN_VALUE).show());
        findViewById(R.id.save_view).setOnClickListener(v -> {
            saveController = new SaveController(this, 10010);
            // The duration in milliseconds becomes seconds; for example, 180000 gives 180.0.
            saveController.durationSeconds = binder.audioInfo.duration / 1000f;
            // The stored extension has no dot, so one is added; -vn drops any video stream, so
            // only the reversed audio is written.
            saveController.save(binder.audioInfo.title, "." + binder.audioInfo.extension, out ->
                new String[]{"-i", binder.audioInfo.path, "-vn", "-af", "areverse", out});
        });
    }

    @Override
    public void initData() {
        binder = new ReverseInfoBinder(this);
        binder.audioInfo = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // Without an item carrying a path there is nothing to reverse.
        if (binder.audioInfo == null || TextUtils.isEmpty(binder.audioInfo.path)) {
            finish();
            return;
        }
        binder.showInfo();
        // Registration happens only after a usable item is shown, so no event arrives before the
        // binder holds an item.
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReverseSelectAudioEvent(ReverseMixAction event) {
        // Runs on the main thread; an item without a path is ignored and the current one stays.
        if (event.audioItem != null && !TextUtils.isEmpty(event.audioItem.path)) {
            binder.audioInfo = event.audioItem;
            binder.showInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass tears the screen down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
