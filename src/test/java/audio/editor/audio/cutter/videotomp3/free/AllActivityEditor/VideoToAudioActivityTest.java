/*
 * Checks the video-to-audio screen with two generated clips. The first arrives in the VIDEO extra,
 * shows its title and plays in a VideoPlayDialog preview. The second is delivered by executing a
 * VideoMixAction, which the open screen takes as a re-pick. Saving through SaveSteps.save into
 * folder 10005 must give a file whose probed stream type reads audio and whose length matches the
 * second clip within 0.1 s.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.dialog.VideoPlayDialog;
import app.model.VideoItem;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import mix.VideoMixAction;
import testutil.TestMedia;

/**
 * Two short videos: the first previews and shows its info; the second, picked again from the
 * screen (20005), is extracted to an audio-only file of its length.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToAudioActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void extractsTheSound() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        VideoToAudioActivity activity = Robolectric.buildActivity(VideoToAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoToAudioActivity.class)
                        .putExtra("VIDEO", video(TestMedia.video(tmp.getRoot(), "clip.mp4", 2)))).setup().get();
        assertEquals("Title: clip", activity.titleView.getText().toString());

        activity.findViewById(R.id.play_view).performClick();
        VideoPlayDialog preview = (VideoPlayDialog) ShadowDialog.getLatestDialog();
        // 500 ms of looper time lets the preview start playing and move its seek bar past 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(preview.presenter.player.player.isPlaying());
        assertTrue(preview.seekBar.getProgress() > 0);
        preview.findViewById(R.id.root_layout).performClick();

        File second = TestMedia.video(tmp.getRoot(), "second.mp4", 3);
        new VideoMixAction(video(second)).execute();
        assertEquals("Title: second", activity.titleView.getText().toString());
        File out = SaveSteps.save(activity, () -> activity.saveController, "sound", 10005);
        assertEquals("audio", TestMedia.probe(out, "stream=codec_type").trim());
        // The length is compared with the second clip, not the first, which proves the re-pick
        // replaced the item that gets saved.
        assertEquals(TestMedia.duration(second), TestMedia.duration(out), 0.1);
    }

    /**
     * Builds a VideoItem from a real file. The title drops the last extension and the duration is
     * the probed length in whole milliseconds; for example, clip.mp4 at 2.0 s gives clip and 2000.
     * info is fixed to MP4.
     */
    static VideoItem video(File file) throws Exception {
        VideoItem item = new VideoItem();
        item.path = file.getAbsolutePath();
        // The name must contain a dot; with none, lastIndexOf returns -1 and substring throws.
        item.title = file.getName().substring(0, file.getName().lastIndexOf('.'));
        item.duration = (int) Math.round(TestMedia.duration(file) * 1000);
        item.size = file.length();
        item.info = "MP4";
        return item;
    }
}
