/*
 * Saves the same 10 s tone twice through the volume screen, first with the seek bar at 40 and then
 * at 0, and compares the loudness ffmpeg's volumedetect reports. Louder means a mean volume more
 * than 6 dB above the source and quieter more than 6 dB below it; both outputs keep the 10 s
 * length. One activity serves both saves, and both write into folder 10014 under different names.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import testutil.TestMedia;

/**
 * A 10 s tone at about -20 dB saved at the highest bar position is louder, at the lowest quieter.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void highestIsLouderLowestQuieter() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File mp3 = TestMedia.tone(tmp.getRoot(), "tone.mp3", 10);
        VolumeActivity activity = Robolectric.buildActivity(VolumeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VolumeActivity.class)
                        .putExtra("AUDIO", SaveSteps.item(mp3, 10000))).setup().get();
        // The label reads 220% before the bar is touched.
        assertEquals("Volume: 220%", activity.volumeValueText.getText().toString());

        activity.volumeSeekBar.setProgress(40);
        File loud = SaveSteps.save(activity, () -> activity.saveController, "loud", 10014);
        // The bar is moved after the first save, so the second save picks up the new value, shown
        // as 0%.
        activity.volumeSeekBar.setProgress(0);
        assertEquals("Volume: 0%", activity.volumeValueText.getText().toString());
        File quiet = SaveSteps.save(activity, () -> activity.saveController, "quiet", 10014);
        assertTrue(meanVolume(loud) > meanVolume(mp3) + 6);
        assertTrue(meanVolume(quiet) < meanVolume(mp3) - 6);
        assertEquals(10.0, TestMedia.duration(loud), 0.1);
        assertEquals(10.0, TestMedia.duration(quiet), 0.1);
    }

    /**
     * Runs ffmpeg with volumedetect into a null output and parses mean_volume from the log. (?s)
     * lets .* cross line breaks, so a log line such as "mean_volume: -20.3 dB" yields -20.3.
     */
    private static double meanVolume(File file) throws Exception {
        String log = TestMedia.run("ffmpeg", "-nostdin", "-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-");
        return Double.parseDouble(log.replaceAll("(?s).*mean_volume: (\\S+) dB.*", "$1"));
    }
}
