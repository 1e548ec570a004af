/*
 * Builds a 4 s WAV whose halves are two different tones and opens the reverse screen on it. It
 * saves through SaveSteps, then checks the length and measures band-pass loudness to show that the
 * higher tone now comes first.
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
 * 2 s at 440 Hz then 2 s at 880 Hz, reversed: 4 s long, the first half is the 880 Hz tone.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverseActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void reversesIntoTheReverseFolder() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File wav = new File(tmp.getRoot(), "steps.wav");
        // concat joins the two 2 s sine inputs back to back into one audio stream.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-f", "lavfi",
                "-i", "sine=frequency=880:duration=2", "-filter_complex", "concat=n=2:v=0:a=1", wav.getPath());
        ReverseActivity activity = Robolectric.buildActivity(ReverseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReverseActivity.class)
                        .putExtra("AUDIO", SaveSteps.item(wav, 4000))).setup().get();
        assertEquals("Path: " + wav.getAbsolutePath(), activity.pathText.getText().toString());

        File out = SaveSteps.save(activity, () -> activity.saveController, "backwards", 10010);
        assertEquals(4.0, TestMedia.duration(out), 0.05);
        // The 880 Hz band must be more than 10 dB louder than the 440 Hz band in the first 2 s,
        // which only holds if the halves traded places.
        assertTrue(firstHalfBand(out, 880) > firstHalfBand(out, 440) + 10);
    }

    /**
     * Runs ffmpeg on the first 2 s through a narrow band-pass at the given frequency, followed by
     * volumedetect. The output is discarded, and the mean volume in dB is parsed from ffmpeg's
     * log.
     */
    private static double firstHalfBand(File file, int frequency) throws Exception {
        String log = TestMedia.run("ffmpeg", "-nostdin", "-t", "2", "-i", file.getPath(),
                "-af", "bandpass=f=" + frequency + ":t=q:w=10,volumedetect", "-f", "null", "-");
        // (?s) lets .* span line breaks, so the whole log collapses to the number after
        // mean_volume:.
        return Double.parseDouble(log.replaceAll("(?s).*mean_volume: (\\S+) dB.*", "$1"));
    }
}
