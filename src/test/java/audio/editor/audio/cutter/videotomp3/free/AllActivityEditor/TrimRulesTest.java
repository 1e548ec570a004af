/*
 * Checks the marker and playback rules of the basic trim screen and the preview of the advanced
 * one. Marker positions are written straight into the activity's fields, then moved with the plus,
 * minus and play buttons through click, which also advances the looper. Playback is timed with
 * idleFor on the main looper, and player positions are compared with
 * waveformView.pixelsToMillisecs or with millisecond ranges, within a tolerance.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.dialog.AudioPlayDialog3;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * The trim screens' rules: markers clamp at both ends and at each other, the labels follow them,
 * "play only selected" plays green..red; the advanced preview plays start..end counting from start.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void markersClampAndPlaybackStopsAtRed() throws Exception {
        File tone = TestMedia.tone(tmp.getRoot(), "tone.mp3", 10);
        ActivityController<TrimActivity> controller = Robolectric.buildActivity(TrimActivity.class,
                new Intent(TestApp.app(), TrimActivity.class).putExtra("AUDIO", SaveSteps.item(tone, 10000))).setup();
        TrimActivity a = controller.get();
        TestApp.waitUntil(() -> !a.isLoading, 10_000);
        // Each marker starts 3 pixels from a limit, so the clicks test clamping at that limit
        // rather than a free move.
        a.greenPosition = 3;
        click(a, R.id.green_minus_view);
        a.redPosition = a.maxPosition - 3;
        click(a, R.id.red_plus_view);
        assertEquals(0, a.greenPosition);
        assertEquals(a.maxPosition, a.redPosition);
        // For a 10 s tone, the clamped markers read 00:00 and 00:10.
        assertEquals("00:00", a.greenValueView.getText().toString());
        assertEquals("00:10", a.redValueView.getText().toString());
        // Green placed 3 pixels below red and moved up must stop at red. Red moved down must then
        // stop at green.
        a.greenPosition = a.redPosition - 3;
        click(a, R.id.green_plus_view);
        assertEquals(a.redPosition, a.greenPosition);
        click(a, R.id.red_minus_view);
        assertEquals(a.greenPosition, a.redPosition);
        a.greenPosition = 100;
        a.redPosition = 110;
        // play_right jumps green to red's position (110). play_left sends it back to 0.
        click(a, R.id.play_right_view);
        assertEquals(110, a.greenPosition);
        click(a, R.id.play_left_view);
        assertEquals(0, a.greenPosition);

        a.greenPosition = 100;
        a.redPosition = 200;
        // With only the selection playing, playback must start at green (100 px) within 20 ms and
        // stop by itself near red (200 px) within 150 ms.
        a.playOnlySelectedCheckBox.setChecked(true);
        a.findViewById(R.id.play_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isPlaying);
        assertEquals(a.waveformView.pixelsToMillisecs(100), a.mediaPlayer.getCurrentPosition(), 20);
        // At most 60 steps of 100 ms caps the wait at 6 s of looper time, and the loop ends early
        // once playback stops.
        for (int i = 0; i < 60 && a.isPlaying; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(a.isPlaying);
        assertEquals(a.waveformView.pixelsToMillisecs(200), a.mediaPlayer.getCurrentPosition(), 150);
        controller.pause().stop().destroy();

        TrimAdvancedActivity advanced = Robolectric.buildActivity(TrimAdvancedActivity.class,
                new Intent(TestApp.app(), TrimAdvancedActivity.class).putExtra("AUDIO", SaveSteps.item(tone, 10000))).setup().get();
        // The preview range is 2000..4000 ms, a 2 s selection, which the description shows as
        // 00:02.
        advanced.rangeSeekBar.setProgress(2000, 4000);
        advanced.findViewById(R.id.play_view).performClick();
        AudioPlayDialog3 preview = (AudioPlayDialog3) ShadowDialog.getLatestDialog();
        assertEquals("00:02   MP3", preview.descriptionView.getText().toString());
        // After about 1 s, the player sits near 3000 ms in the file, while the start label and
        // seek bar count from the range start: 00:01 and about 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1050));
        assertTrue(preview.presenter.player.isPlaying());
        assertEquals(3000, preview.presenter.player.mediaPlayer.getCurrentPosition(), 150);
        assertEquals("00:01", preview.startTimeView.getText().toString());
        assertEquals(1000, preview.seekBar.getProgress(), 150);
        // A further 1200 ms passes the 4000 ms end. Playback stops, the seek bar resets to 0 and
        // the player returns to 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertFalse(preview.presenter.player.isPlaying());
        assertEquals(0, preview.seekBar.getProgress());
        assertEquals(2000, preview.presenter.player.mediaPlayer.getCurrentPosition(), 20);
    }

    /** Clicks and lets the 100 ms label refresh run. */
    static void click(TrimActivity a, int id) {
        a.findViewById(id).performClick();
        // 200 ms is twice the refresh period, so at least one label refresh has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
