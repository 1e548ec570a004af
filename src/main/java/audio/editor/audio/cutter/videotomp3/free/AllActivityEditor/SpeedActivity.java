/*
 * Changes the playback speed of the chosen audio and saves the result. The seek bar's listener
 * maps each position to a speed on the presenter. Play passes that speed to a preview dialog, and
 * save turns it into a chain of ffmpeg atempo filters. The item comes from the "AUDIO" extra or a
 * SpeedMixAction event, and the presenter shows its info each time.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AudioPlayDialog;
import app.editor.flow.AudioInfoPresenter;
import app.editor.flow.SaveController;
import app.model.AudioItem;
import app.screen.AudioInfoView;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.SpeedMixAction;

/**
 * Changes an audio file's tempo, pitch kept. Bar positions 0..15 are 0.3x..1.8x in 0.1 steps, so
 * the default position 7 is normal speed.
 */
public class SpeedActivity extends BaseEditorActivity implements AudioInfoView {
    public AudioInfoPresenter presenter;
    public TextView titleText, durationText, pathText, speedValueText;
    public SeekBar speedSeekBar;
    public SaveController saveController;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_speed);
        titleText = findViewById(R.id.title_text_view);
        durationText = findViewById(R.id.duration_text_view);
        pathText = findViewById(R.id.path_text_view);
        speedValueText = findViewById(R.id.speed_value_view);
        speedSeekBar = findViewById(R.id.speed_seek_bar);
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Position 0 gives 0.3, 7 gives 1.0 and 15 gives 1.8; the value lives on the
                // presenter so play and save read the same speed.
                presenter.speed = (progress + 3) / 10f;
                speedValueText.setText(String.format(getString(R.string.speed_value), presenter.speed));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.my_creations_view).setOnClickListener(v -> CreationActivity.start(this, 10011));
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20011));
        findViewById(R.id.play_view).setOnClickListener(v ->
            new AudioPlayDialog(this, presenter.audioFile, presenter.audioFile.path, presenter.speed).show());
        findViewById(R.id.save_view).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        presenter = new AudioInfoPresenter(this);
        presenter.audioFile = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // Without an item carrying a path there is nothing to change.
        if (presenter.audioFile == null || TextUtils.isEmpty(presenter.audioFile.path)) {
            finish();
            return;
        }
        presenter.showInfo();
        EventBusHelper.register(this);
    }

    /**
     * atempo takes 0.5..2 per filter, so the speeds below 0.5 chain a 0.5 step first.
     */
    public void save() {
        String filter = "";
        float tempo = presenter.speed;
        // Each pass adds a 0.5 step and doubles what is left: 0.3 becomes atempo=0.5,atempo=0.6
        // and 0.4 becomes atempo=0.5,atempo=0.8. A speed of 0.5 or more adds nothing here.
        for (; tempo < 0.5f; tempo /= 0.5f) {
            filter += "atempo=0.5,";
        }
        // String concatenation of a float always writes a decimal point, whatever the device
        // locale.
        String tempoFilter = filter + "atempo=" + tempo;
        saveController = new SaveController(this, 10011);
        // The output length shrinks as the speed rises: 60000 ms at 1.5 gives 40 s, and at 0.5
        // gives 120 s.
        saveController.durationSeconds = presenter.audioFile.duration / 1000f / presenter.speed;
        // The stored extension has no dot, so one is added; -vn drops video, so the tempo filter
        // works on audio alone.
        saveController.save(presenter.audioFile.title, "." + presenter.audioFile.extension, out ->
            new String[]{"-i", presenter.audioFile.path, "-vn", "-filter:a", tempoFilter, out});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeedSelectAudioEvent(SpeedMixAction event) {
        // Runs on the main thread; an item without a path is ignored and the current one stays.
        if (event.audioItem != null && !TextUtils.isEmpty(event.audioItem.path)) {
            presenter.audioFile = event.audioItem;
            presenter.showInfo();
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
