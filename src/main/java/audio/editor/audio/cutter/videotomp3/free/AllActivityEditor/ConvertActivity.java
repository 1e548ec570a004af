/*
 * Converts one audio file into the format the user picks. The source comes from the "AUDIO" extra,
 * or later from a ConvertMixAction sent by the picker opened with 20004. ConvertInfoBinder holds
 * that item and displays it. Save reads the checked format tag, chooses a codec and gives
 * SaveController an ffmpeg argument builder with request code 10004. The event bus subscription
 * starts in initData once a valid item exists and ends in onDestroy.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AudioPlayDialog;
import app.editor.flow.ConvertInfoBinder;
import app.editor.flow.ConvertShowAdTask;
import app.editor.flow.SaveController;
import app.model.AudioItem;
import app.view.ConvertView;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.ConvertMixAction;
import prefs.PreferenceHelper;

/**
 * Converts an audio file to mp3, aac, m4a or wav. Each format button's tag is the extension.
 */
public class ConvertActivity extends BaseEditorActivity implements ConvertView {
    /**
     * Holds the current item. Play, save and the select event all read or replace binder.audio.
     */
    public ConvertInfoBinder binder;
    public TextView titleTextView, durationTextView, pathTextView;
    public RadioGroup formatRadioGroup;
    public RadioButton mp3RadioButton, aacRadioButton, m4aRadioButton, wavRadioButton;
    public SaveController saveController;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_convert);
        titleTextView = findViewById(R.id.title_text_view);
        durationTextView = findViewById(R.id.duration_text_view);
        pathTextView = findViewById(R.id.path_text_view);
        formatRadioGroup = findViewById(R.id.format_radio_group);
        mp3RadioButton = findViewById(R.id.mp3_radio_button);
        aacRadioButton = findViewById(R.id.aac_radio_button);
        m4aRadioButton = findViewById(R.id.m4a_radio_button);
        wavRadioButton = findViewById(R.id.wav_radio_button);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.my_creations_view).setOnClickListener(v -> CreationActivity.start(this, 10004));
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20004));
        findViewById(R.id.play_view).setOnClickListener(v ->
            new AudioPlayDialog(this, binder.audio, binder.audio.path, Float.MIN_VALUE).show());
        findViewById(R.id.save_view).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        binder = new ConvertInfoBinder(this);
        binder.audio = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // Without an item carrying a path there is nothing to convert.
        if (binder.audio == null || TextUtils.isEmpty(binder.audio.path)) {
            finish();
            return;
        }
        binder.showAudioInfo();
        // The delayed task runs only when the stored count is above one. It is posted to the main
        // looper one second after the info is shown.
        if (PreferenceHelper.getInstance().getCount() > 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new ConvertShowAdTask(binder), 1000L);
        }
        // This registration comes after the finish() early return, so a screen closed for lack of
        // a path never subscribes.
        EventBusHelper.register(this);
    }

    /**
     * mp3 is encoded with libmp3lame, wav as 16-bit pcm, aac and m4a (aac in mp4) with aac.
     */
    public void save() {
        // A format button must be checked here. Its tag is used both as the extension and as the
        // key for choosing the codec.
        String format = (String) findViewById(formatRadioGroup.getCheckedRadioButtonId()).getTag();
        // For example, "m4a" gives the aac codec written to a .m4a file, and any tag other than
        // mp3 or wav falls to aac.
        String codec = format.equals("mp3") ? "libmp3lame" : format.equals("wav") ? "pcm_s16le" : "aac";
        saveController = new SaveController(this, 10004);
        // The duration is converted from milliseconds to seconds: 185000 becomes 185.0.
        saveController.durationSeconds = binder.audio.duration / 1000f;
        // SaveController passes in the output path. The arguments are the source, -vn to drop any
        // video stream, the audio codec, and then the output.
        saveController.save(binder.audio.title, "." + format, out ->
            new String[]{"-i", binder.audio.path, "-vn", "-c:a", codec, out});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConvertSelectAudioEvent(ConvertMixAction event) {
        // An event without an item or path is ignored, and the current file stays.
        if (event.audioItem != null && !TextUtils.isEmpty(event.audioItem.path)) {
            binder.audio = event.audioItem;
            binder.showAudioInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no event reaches the activity while it is being torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
