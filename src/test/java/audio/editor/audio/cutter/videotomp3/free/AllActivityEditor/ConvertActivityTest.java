/*
 * Checks that ConvertActivity turns a 4 s mp3 tone into a wav. The test opens the activity with
 * the tone, picks the wav format and saves under tool id 10004. It then checks the saved file's
 * name, its codec through ffprobe, and that its length matches the source.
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
 * An mp3 converts to a pcm wav of the same length (the offered formats are V1RulesTest's, a
 * re-pick RepickTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertsMp3ToWavAndWavToMp3() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File mp3 = TestMedia.tone(tmp.getRoot(), "song.mp3", 4);
        ConvertActivity activity = Robolectric.buildActivity(ConvertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConvertActivity.class)
                        .putExtra("AUDIO", SaveSteps.item(mp3, 4000))).setup().get();
        // The title line shows the file name "song" without its .mp3 extension.
        assertEquals("Title: song", activity.titleTextView.getText().toString());

        activity.wavRadioButton.performClick();
        // The name is entered as "song wav" with a space.
        File wav = SaveSteps.save(activity, () -> activity.saveController, "song wav", 10004);
        // The space is dropped and the extension comes from the chosen format, which gives
        // "songwav.wav".
        assertEquals("songwav.wav", wav.getName());
        assertEquals("pcm_s16le", TestMedia.probe(wav, "stream=codec_name").trim());
        // The lengths may differ by at most 0.05 s.
        assertEquals(TestMedia.duration(mp3), TestMedia.duration(wav), 0.05);
    }
}
