/*
 * Checks that the compress screen applies the chosen channels, bitrate and sample rate. It creates
 * a 5 s mp3 with ffmpeg and opens CompressActivity with it. Then it clicks stereo, 320 kbps and
 * 48000 Hz and saves through SaveSteps under tool id 10007. Last, it reads the three values back
 * from the output with ffprobe.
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

import java.io.File;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestMedia;

/**
 * A stereo 44.1 kHz 192 kbps mp3 compresses with stereo, 320 kbps and 48000 Hz to those values
 * (the defaults and the groups are V1RulesTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class CompressActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void compressesWithTheChosenChannelsBitrateAndRate() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File mp3 = new File(tmp.getRoot(), "song.mp3");
        // The source runs at 44100 Hz and 192 kbps, which differ from the 48000 Hz and 320 kbps
        // targets. So a match in the output can only come from the chosen settings.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=5",
                "-ac", "2", "-ar", "44100", "-b:a", "192k", mp3.getPath());
        CompressActivity activity = Robolectric.buildActivity(CompressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompressActivity.class)
                        .putExtra("AUDIO", SaveSteps.item(mp3, 5000))).setup().get();

        activity.findViewById(R.id.stereo_radio_button).performClick();
        activity.findViewById(R.id.bitrate_320_radio_button).performClick();
        activity.findViewById(R.id.sampling_rate_48000_radio_button).performClick();
        // The controller is passed as a lambda, so it is read when SaveSteps uses it, not at this
        // line.
        File big = SaveSteps.save(activity, () -> activity.saveController, "big", 10007);
        // Expects one value per line: sample rate 48000, 2 channels and a bit rate of 320000
        // bit/s.
        assertEquals("48000\n2\n320000\n", TestMedia.probe(big, "stream=sample_rate,channels,bit_rate"));
    }
}
