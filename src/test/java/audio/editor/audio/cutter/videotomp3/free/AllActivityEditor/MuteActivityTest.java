/*
 * Checks that MuteActivity silences its default selection on a 10 s tone. The test confirms that
 * the selection is 3000 to 7000 ms, both as numbers and as "mm:ss" labels. It then saves under
 * tool id 10013. Last, it measures the peak level inside and outside the selection with ffmpeg's
 * volumedetect.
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
 * On a 10 s tone the default selection is 3.0..7.0 s; the saved file lasts 10 s, silent in the
 * selection and loud outside.
 */
@RunWith(RobolectricTestRunner.class)
public class MuteActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mutesDefaultSelection() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File mp3 = TestMedia.tone(tmp.getRoot(), "tone.mp3", 10);
        MuteActivity activity = Robolectric.buildActivity(MuteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MuteActivity.class)
                        .putExtra("AUDIO", SaveSteps.item(mp3, 10000))).setup().get();
        // 3000 and 7000 ms fall at 30 % and 70 % of the 10000 ms length.
        assertEquals(3000, activity.startPosition());
        assertEquals(7000, activity.endPosition());
        assertEquals("00:03", activity.startTimeView.getText().toString());
        assertEquals("00:07", activity.endTimeView.getText().toString());

        File out = SaveSteps.save(activity, () -> activity.save, "muted", 10013);
        assertEquals(10.0, TestMedia.duration(out), 0.1);
        // maxVolume takes a start and a length, so this window runs from 3.1 to 6.9 s. That keeps
        // it 0.1 s inside the muted range of 3.0 to 7.0 s.
        assertTrue(maxVolume(out, 3.1, 3.8) < -80);
        // Two windows sit outside the selection: 0.2 to 2.9 s and 7.2 to 9.8 s. Both keep clear of
        // the selection's edges and of the file's ends.
        assertTrue(maxVolume(out, 0.2, 2.7) > -30);
        assertTrue(maxVolume(out, 7.2, 2.6) > -30);
    }

    /**
     * Returns the peak level in dB that volumedetect reports for the window. The (?s) flag lets .*
     * run across line breaks, so the single max_volume value is picked out of the whole log.
     */
    private static double maxVolume(File file, double start, double length) throws Exception {
        String log = TestMedia.run("ffmpeg", "-nostdin", "-ss", "" + start, "-t", "" + length, "-i", file.getPath(),
                "-af", "volumedetect", "-f", "null", "-");
        return Double.parseDouble(log.replaceAll("(?s).*max_volume: (\\S+) dB.*", "$1"));
    }
}
