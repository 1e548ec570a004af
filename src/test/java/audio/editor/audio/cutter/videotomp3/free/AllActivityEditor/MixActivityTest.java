/*
 * Checks MixActivity with a 3 s 440 Hz tone and a 5 s 880 Hz tone. First it opens the preview,
 * lets it run 500 ms and checks both players and the seek bar. Then it saves in the default mode
 * under tool id 10006 and checks the length and the pitch after the short tone ends. Last, it
 * switches to the shortest mode, mutes the second pick, saves again and checks the pitch. Pitch is
 * measured with MergeActivityTest.frequency.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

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
import java.util.ArrayList;

import app.dialog.MixPlayDialog;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestMedia;

/**
 * 3 s 440 Hz over 5 s 880 Hz: the preview plays both; "longest" gives 5 s with the 880 Hz tone
 * alone at the end; "shortest" with the second at 0 % gives 3 s of 440 Hz only.
 */
@RunWith(RobolectricTestRunner.class)
public class MixActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mixesByModeAndVolume() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        ArrayList<AudioItem> picks = new ArrayList<>();
        picks.add(SaveSteps.item(TestMedia.tone(tmp.getRoot(), "low.mp3", 3, 440), 3000));
        picks.add(SaveSteps.item(TestMedia.tone(tmp.getRoot(), "high.mp3", 5, 880), 5000));
        MixActivity activity = Robolectric.buildActivity(MixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MixActivity.class).putExtra("AUDIO_LIST", picks)).setup().get();

        activity.findViewById(R.id.play_view).performClick();
        MixPlayDialog preview = (MixPlayDialog) ShadowDialog.getLatestDialog();
        // Before the mode is touched, the preview spans 5000 ms, the longer pick's length.
        assertEquals(5000, preview.seekBar.getMax());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 500 ms both underlying players must be playing at once.
        assertTrue(preview.presenter.player.firstPlayer.isPlaying() && preview.presenter.player.secondPlayer.isPlaying());
        assertTrue(preview.seekBar.getProgress() > 0);
        preview.findViewById(R.id.root_layout).performClick();

        File longest = SaveSteps.save(activity, () -> activity.saveController, "longest", 10006);
        assertEquals(5.0, TestMedia.duration(longest), 0.1);
        // The window from 3.3 to 4.7 s comes after the 3 s tone has ended. Only the 880 Hz tone
        // should be heard there, within 70 Hz.
        assertEquals(880, MergeActivityTest.frequency(longest, 3.3, 4.7), 70);

        activity.findViewById(R.id.shortest_view).performClick();
        // Each pick row has its own volume_seek_bar, so the bar is looked up inside second_layout.
        SeekBar secondVolume = activity.findViewById(R.id.second_layout).findViewById(R.id.volume_seek_bar);
        secondVolume.setProgress(0);
        File shortest = SaveSteps.save(activity, () -> activity.saveController, "shortest", 10006);
        // In the shortest mode the output is cut to the 3 s pick.
        assertEquals(3.0, TestMedia.duration(shortest), 0.1);
        // With the second pick at 0 %, only 440 Hz should be heard, within 35 Hz.
        assertEquals(440, MergeActivityTest.frequency(shortest, 0.3, 2.7), 35);
    }
}
