/*
 * Exercises rules shared by the convert, compress, reverse, speed and volume screens under
 * Robolectric. Each screen is opened through open, which puts an AudioItem under AUDIO and runs
 * setup(). A re-pick is simulated by executing a mix action, and the assertions show which open
 * screen reacts to it. Saves go through SaveSteps.save with the screen's saveController and a
 * folder id, and the written file is inspected with TestMedia.probe.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import mix.CompressMixAction;
import mix.ConvertMixAction;
import mix.DefaultMixAction;
import mix.ReverseMixAction;
import mix.SpeedMixAction;
import mix.VolumeMixAction;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * Rules of the convert/compress/reverse/speed/volume screens: the source format is never offered
 * and sets the default target; the bitrate and rate groups keep one check and a re-pick resets
 * them; a wav compresses to mp3; each screen closes without an item and takes its own re-pick
 * (Convert's is RepickTest's).
 * (A failed run is SaveControllerTest's: all five save through SaveController.)
 */
@RunWith(RobolectricTestRunner.class)
public class V1RulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The item may be null. That is how the screens are tested for finishing when they get no
     * item.
     */
    static <T extends Activity> T open(Class<T> cls, AudioItem item) {
        return Robolectric.buildActivity(cls, new Intent(TestApp.app(), cls).putExtra("AUDIO", item)).setup().get();
    }

    @Test
    public void convertHidesTheSourceFormatAndM4aIsAac() throws Exception {
        // The download directory is pointed at a temporary folder so the saves land there.
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        AudioItem item = SaveSteps.item(TestMedia.tone(tmp.getRoot(), "song.mp3", 1), 1000);
        ConvertActivity a = open(ConvertActivity.class, item);
        // The buttons line up with the first four sources. The fifth, ogg, has no button, so all
        // four must stay visible for it.
        RadioButton[] buttons = {a.mp3RadioButton, a.aacRadioButton, a.m4aRadioButton, a.wavRadioButton};
        String[] sources = {"MP3", "aac", "m4a", "wav", "ogg"};
        for (int s = 0; s < sources.length; s++) {
            item.extension = sources[s];
            // Each source extension is applied by re-picking the same item. The button at the
            // source's index must be GONE, and the upper-case MP3 still hides the mp3 button.
            new ConvertMixAction(item).execute();
            for (int b = 0; b < buttons.length; b++) {
                assertEquals(sources[s] + " " + b, b == s ? View.GONE : View.VISIBLE, buttons[b].getVisibility());
            }
            // The default target is mp3 unless the source is mp3, in which case it is aac.
            assertEquals(s == 0 ? R.id.aac_radio_button : R.id.mp3_radio_button, a.formatRadioGroup.getCheckedRadioButtonId());
        }
        a.m4aRadioButton.performClick();
        File m4a = SaveSteps.save(a, () -> a.saveController, "m", 10004);
        assertEquals("m.m4a", m4a.getName());
        // The file is named .m4a, but its probed codec must be aac.
        assertEquals("aac", TestMedia.probe(m4a, "stream=codec_name").trim());
    }

    @Test
    public void compressGroupsKeepOneCheckAndAWavBecomesMp3() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File wav = new File(tmp.getRoot(), "song.wav");
        // A 2 s stereo wav is generated with ffmpeg's lavfi sine source, so the source is not
        // already an mp3.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=2", "-ac", "2", wav.getPath());
        CompressActivity a = open(CompressActivity.class, SaveSteps.item(wav, 2000));
        // Each row is one choice split over three radio groups, first for bitrate and then for
        // sampling rate.
        RadioGroup[][] sets = {{a.bitrateRadioGroup1, a.bitrateRadioGroup2, a.bitrateRadioGroup3},
                {a.samplingRateRadioGroup1, a.samplingRateRadioGroup2, a.samplingRateRadioGroup3}};
        for (RadioGroup[] set : sets) {
            // The order 2,0,1,2,1,0 moves to each group from each other group. After every click,
            // only the clicked group may hold a check and the other two must read -1.
            for (int g : new int[]{2, 0, 1, 2, 1, 0}) {
                RadioButton button = (RadioButton) set[g].getChildAt(1);
                button.performClick();
                for (int other = 0; other < 3; other++) {
                    assertEquals(other == g ? button.getId() : -1, set[other].getCheckedRadioButtonId());
                }
            }
            // Each set is left with a non-default pick in its third group, so the reset by the
            // re-pick below is visible.
            set[2].getChildAt(0).performClick();
        }
        a.findViewById(R.id.stereo_radio_button).performClick();
        // A re-pick resets every choice: channel to mono, bitrate to 32 and sampling rate to 8000
        // in the first groups, with the third groups cleared.
        new CompressMixAction(SaveSteps.item(wav, 2000)).execute();
        assertEquals(R.id.mono_radio_button, a.channelRadioGroup.getCheckedRadioButtonId());
        assertEquals(R.id.bitrate_32_radio_button, a.bitrateRadioGroup1.getCheckedRadioButtonId());
        assertEquals(-1, a.bitrateRadioGroup3.getCheckedRadioButtonId());
        assertEquals(R.id.sampling_rate_8000_radio_button, a.samplingRateRadioGroup1.getCheckedRadioButtonId());
        assertEquals(-1, a.samplingRateRadioGroup3.getCheckedRadioButtonId());

        File out = SaveSteps.save(a, () -> a.saveController, "small", 10007);
        assertEquals("small.mp3", out.getName());
        // The probe prints sample rate, channels and bit rate on separate lines: 8000 Hz, 1
        // channel, 32000 bps. The wav source is saved with an .mp3 name.
        assertEquals("8000\n1\n32000\n", TestMedia.probe(out, "stream=sample_rate,channels,bit_rate"));
    }

    @Test
    public void editorsNeedAnItemAndTakeTheirOwnRepick() throws Exception {
        AudioItem first = SaveSteps.item(TestMedia.tone(tmp.getRoot(), "first.mp3", 1), 1000);
        AudioItem second = SaveSteps.item(TestMedia.tone(tmp.getRoot(), "second.mp3", 1), 1000);
        // editors and repicks are parallel arrays: each screen's own re-pick action sits at the
        // same index.
        Class<?>[] editors = {CompressActivity.class, ReverseActivity.class, SpeedActivity.class, VolumeActivity.class};
        DefaultMixAction[] repicks = {new CompressMixAction(second), new ReverseMixAction(second),
                new SpeedMixAction(second), new VolumeMixAction(second)};
        for (int i = 0; i < editors.length; i++) {
            @SuppressWarnings("unchecked") Class<Activity> cls = (Class<Activity>) editors[i];
            // Both a missing item and an empty AudioItem must make the screen finish at once.
            assertTrue(cls.getSimpleName(), open(cls, null).isFinishing());
            assertTrue(cls.getSimpleName(), open(cls, new AudioItem()).isFinishing());
            Activity a = open(cls, first);
            assertFalse(a.isFinishing());
            // (i + 1) % length picks another screen's action, which must leave the title at first.
            // Only the screen's own action switches it to second.
            repicks[(i + 1) % repicks.length].execute();
            TextView title = a.findViewById(R.id.title_text_view);
            assertEquals(cls.getSimpleName(), "Title: first", title.getText().toString());
            repicks[i].execute();
            assertEquals(cls.getSimpleName(), "Title: second", title.getText().toString());
        }
    }
}
