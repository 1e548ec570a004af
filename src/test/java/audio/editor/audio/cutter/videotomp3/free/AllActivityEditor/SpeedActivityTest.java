/*
 * Saves a 10 s tone twice from one speed screen, first with the speed bar at its fast end and then
 * at its slow end. Each time it checks the speed label and the saved file's length. Before the
 * slow save it also checks the speed the preview dialog plays at. Both saves use the same tool id,
 * so both files go to the same folder.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.dialog.AudioPlayDialog;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestMedia;

/**
 * A 10 s tone saved at the fastest and slowest bar positions (1.0x by default) lasts 10 / 1.8 s
 * and 10 / 0.3 s; the preview plays at the bar speed.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savesAtTheBarSpeed() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File wav = TestMedia.tone(tmp.getRoot(), "tone.wav", 10);
        SpeedActivity activity = Robolectric.buildActivity(SpeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpeedActivity.class)
                        .putExtra("AUDIO", SaveSteps.item(wav, 10000))).setup().get();
        assertEquals("Speed: 1.0x", activity.speedValueText.getText().toString());

        // Progress 15 reads 1.8x, so 10 s should shrink to about 5.56 s.
        activity.speedSeekBar.setProgress(15);
        assertEquals("Speed: 1.8x", activity.speedValueText.getText().toString());
        assertEquals(10 / 1.8, TestMedia.duration(SaveSteps.save(activity, () -> activity.saveController, "fast", 10011)), 0.11);

        // Progress 0 reads 0.3x, so 10 s should stretch to about 33.3 s.
        activity.speedSeekBar.setProgress(0);
        assertEquals("Speed: 0.3x", activity.speedValueText.getText().toString());
        activity.findViewById(R.id.play_view).performClick();
        AudioPlayDialog preview = (AudioPlayDialog) ShadowDialog.getLatestDialog();
        // The preview's presenter carries the bar's 0.3 speed.
        assertEquals(0.3f, preview.presenter.speed, 0.001);
        preview.dismiss();
        // The tolerance grows with the longer output: 0.67 s here against 0.11 s for the fast
        // save.
        assertEquals(10 / 0.3, TestMedia.duration(SaveSteps.save(activity, () -> activity.saveController, "slow", 10011)), 0.67);
    }
}
