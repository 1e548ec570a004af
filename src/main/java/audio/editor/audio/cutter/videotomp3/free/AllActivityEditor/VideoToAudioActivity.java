/*
 * Shows a video's title, duration and path, and converts its sound track to an MP3 through
 * SaveController. BaseEditorActivity calls initViews before initPresenter, so the text views exist
 * when showInfo first fills them. Later, a VideoItem arriving on the EventBus replaces videoItem
 * and refreshes the same views. save reads whichever item is current when it is tapped.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.text.TextUtils;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.VideoPlayDialog;
import app.editor.flow.SaveController;
import app.format.time.DurationFormatter;
import app.model.VideoItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.VideoMixAction;

/**
 * Extracts the sound of the "VIDEO" item into the video folder. Select video re-picks with 20005.
 */
public class VideoToAudioActivity extends BaseEditorActivity {
    public VideoItem videoItem;
    public TextView titleView, durationView, pathView;
    public SaveController saveController;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_video_to_audio);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.save_view).setOnClickListener(v -> save());
        findViewById(R.id.select_video_view).setOnClickListener(v -> SelectActivity.start(this, 20005));
        findViewById(R.id.play_view).setOnClickListener(v -> new VideoPlayDialog(this, videoItem, videoItem.info).show());
        titleView = findViewById(R.id.title_view);
        durationView = findViewById(R.id.duration_view);
        pathView = findViewById(R.id.path_view);
    }

    @Override
    public void initPresenter() {
        // A missing extra or an item without a path closes the screen before EventBus
        // registration. onDestroy still works in that case because EventBusHelper.unregister
        // checks registration first.
        videoItem = (VideoItem) getIntent().getSerializableExtra("VIDEO");
        if (videoItem == null || TextUtils.isEmpty(videoItem.path)) {
            finish();
            return;
        }
        showInfo();
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoMixEvent(VideoMixAction event) {
        // A pick without a path is ignored, so the current video and its shown info stay in place.
        if (event.videoItem != null && !TextUtils.isEmpty(event.videoItem.path)) {
            videoItem = event.videoItem;
            showInfo();
        }
    }

    public void showInfo() {
        titleView.setText(getString(R.string.common_audio_info_title, videoItem.title));
        durationView.setText(getString(R.string.common_audio_info_duration, DurationFormatter.format(videoItem.duration)));
        pathView.setText(getString(R.string.common_audio_info_path, videoItem.path));
    }

    public void save() {
        saveController = new SaveController(this, 10005);
        // Item durations are in milliseconds, so 90500 becomes 90.5 seconds.
        saveController.durationSeconds = videoItem.duration / 1000f;
        // The lambda receives out from SaveController and places it last, as the output. -vn drops
        // the video stream and -c:a libmp3lame encodes the audio as MP3.
        saveController.save(videoItem.title, ".mp3", out -> new String[]{"-i", videoItem.path, "-vn", "-c:a", "libmp3lame", out});
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
