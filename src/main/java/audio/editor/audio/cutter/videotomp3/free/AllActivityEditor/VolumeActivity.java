/*
 * Shows an audio item through VolumeInfoBinder, lets a seek bar pick a gain, and writes a
 * re-encoded copy with that gain via SaveController, keeping the source's extension. The binder
 * holds the current item: initData sets it from the "AUDIO" extra and a VolumeMixAction on the
 * EventBus replaces it. The play and save buttons read binder.audio when tapped, so they act on
 * the latest pick.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AudioPlayDialog;
import app.editor.flow.VolumeShowAdTask;
import app.editor.flow.SaveController;
import app.editor.flow.VolumeInfoBinder;
import app.model.AudioItem;
import app.view.VolumeView;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.VolumeMixAction;
import prefs.PreferenceHelper;

/**
 * Makes an audio file louder or quieter. Bar positions 0..40 are 0%..400% in 10% steps; the
 * default position 22 boosts to 220%.
 */
public class VolumeActivity extends BaseEditorActivity implements VolumeView {
    public VolumeInfoBinder binder;
    public TextView titleTextView, durationTextView, pathTextView, volumeValueText;
    public SeekBar volumeSeekBar;
    public SaveController saveController;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_volume);
        titleTextView = findViewById(R.id.title_text_view);
        durationTextView = findViewById(R.id.duration_text_view);
        pathTextView = findViewById(R.id.path_text_view);
        volumeValueText = findViewById(R.id.volume_value_view);
        volumeSeekBar = findViewById(R.id.volume_seek_bar);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is a percentage, ten per bar step: progress 5 is passed as 50.
                volumeValueText.setText(String.format(getString(R.string.volume_value), progress * 10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.my_creations_view).setOnClickListener(v -> CreationActivity.start(this, 10014));
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20014));
        findViewById(R.id.play_view).setOnClickListener(v ->
            new AudioPlayDialog(this, binder.audio, binder.audio.path, Float.MIN_VALUE).show());
        findViewById(R.id.save_view).setOnClickListener(v -> {
            // Each tap makes a new controller. getProgress() is evaluated inside the argument
            // lambda, so the gain is the bar's position at the moment SaveController builds the
            // arguments.
            saveController = new SaveController(this, 10014);
            saveController.durationSeconds = binder.audio.duration / 1000f;
            // The bar maps to a volume factor of progress / 10. Position 5 gives volume=0.5, 40
            // gives volume=4.0, and 0 gives volume=0.0, which silences the track.
            saveController.save(binder.audio.title, "." + binder.audio.extension, out -> new String[]{
                "-i", binder.audio.path, "-vn", "-af", "volume=" + volumeSeekBar.getProgress() / 10f, out});
        });
    }

    @Override
    public void initData() {
        binder = new VolumeInfoBinder(this);
        binder.audio = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // Without an item carrying a path there is nothing to change.
        if (binder.audio == null || TextUtils.isEmpty(binder.audio.path)) {
            finish();
            return;
        }
        binder.showAudioInfo();
        // VolumeShowAdTask is posted only when the stored count exceeds 1. It runs one second
        // later on the main looper, with the same binder.
        if (PreferenceHelper.getInstance().getCount() > 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new VolumeShowAdTask(binder), 1000L);
        }
        // Registration comes after the item check, so a screen that finished early never
        // subscribes.
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeSelectAudioEvent(VolumeMixAction event) {
        // A pick without a path leaves the current item and its shown info unchanged.
        if (event.audioItem != null && !TextUtils.isEmpty(event.audioItem.path)) {
            binder.audio = event.audioItem;
            binder.showAudioInfo();
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
