package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AudioPlayDialog;
import app.editor.flow.CompressInfoBinder;
import app.editor.flow.SaveController;
import app.model.AudioItem;
import app.view.CompressView;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.CompressMixAction;

/**
 * Lowers an audio file's channels, bitrate and sample rate. Each radio button's tag is the value
 * passed to ffmpeg; the three bitrate groups and the three sample-rate groups act as one choice each.
 */
public class CompressActivity extends BaseEditorActivity implements CompressView {
    public CompressInfoBinder binder;
    public TextView titleTextView, durationTextView, pathTextView;
    public RadioGroup channelRadioGroup, bitrateRadioGroup1, bitrateRadioGroup2, bitrateRadioGroup3,
        samplingRateRadioGroup1, samplingRateRadioGroup2, samplingRateRadioGroup3;
    public SaveController saveController;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_compress);
        titleTextView = findViewById(R.id.title_text_view);
        durationTextView = findViewById(R.id.duration_text_view);
        pathTextView = findViewById(R.id.path_text_view);
        channelRadioGroup = findViewById(R.id.channel_radio_group);
        bitrateRadioGroup1 = findViewById(R.id.bitrate_radio_group1);
        bitrateRadioGroup2 = findViewById(R.id.bitrate_radio_group2);
        bitrateRadioGroup3 = findViewById(R.id.bitrate_radio_group3);
        samplingRateRadioGroup1 = findViewById(R.id.sampling_rate_radio_group1);
        samplingRateRadioGroup2 = findViewById(R.id.sampling_rate_radio_group2);
        samplingRateRadioGroup3 = findViewById(R.id.sampling_rate_radio_group3);
        joinGroups(bitrateRadioGroup1, bitrateRadioGroup2, bitrateRadioGroup3);
        joinGroups(samplingRateRadioGroup1, samplingRateRadioGroup2, samplingRateRadioGroup3);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.my_creations_view).setOnClickListener(v -> CreationActivity.start(this, 10007));
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20007));
        findViewById(R.id.play_view).setOnClickListener(v ->
            new AudioPlayDialog(this, binder.audio, binder.audio.path, Float.MIN_VALUE).show());
        findViewById(R.id.save_view).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        binder = new CompressInfoBinder(this);
        binder.audio = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // Without an item carrying a path there is nothing to compress.
        if (binder.audio == null || TextUtils.isEmpty(binder.audio.path)) {
            finish();
            return;
        }
        binder.showAudioInfo();
        EventBusHelper.register(this);
    }

    /**
     * A check in one group clears the others. A cleared group also reports its old button (now
     * unchecked) and then -1: both are ignored.
     */
    public void joinGroups(RadioGroup... groups) {
        for (RadioGroup group : groups) {
            group.setOnCheckedChangeListener((checkedGroup, checkedId) -> {
                if (checkedId != -1 && ((RadioButton) findViewById(checkedId)).isChecked()) {
                    for (RadioGroup other : groups) {
                        if (other != checkedGroup) {
                            other.clearCheck();
                        }
                    }
                }
            });
        }
    }

    /**
     * The tag of the checked button in the first group that has one.
     */
    public String checkedTag(RadioGroup... groups) {
        for (RadioGroup group : groups) {
            if (group.getCheckedRadioButtonId() != -1) {
                return (String) findViewById(group.getCheckedRadioButtonId()).getTag();
            }
        }
        return null;
    }

    /**
     * An mp3, m4a or aac source keeps its extension (and so its encoder); any other is written as
     * mp3, since wav/flac ignore the bitrate and the mp2/ac3/ogg/opus/amr encoders refuse some rates.
     */
    public void save() {
        String channels = checkedTag(channelRadioGroup);
        String bitrate = checkedTag(bitrateRadioGroup1, bitrateRadioGroup2, bitrateRadioGroup3);
        String rate = checkedTag(samplingRateRadioGroup1, samplingRateRadioGroup2, samplingRateRadioGroup3);
        saveController = new SaveController(this, 10007);
        saveController.durationSeconds = binder.audio.duration / 1000f;
        String extension = String.valueOf(binder.audio.extension).matches("mp3|m4a|aac") ? binder.audio.extension : "mp3";
        saveController.save(binder.audio.title, "." + extension, out ->
            new String[]{"-i", binder.audio.path, "-vn", "-ac", channels, "-b:a", bitrate, "-ar", rate, out});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressSelectAudioEvent(CompressMixAction event) {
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
