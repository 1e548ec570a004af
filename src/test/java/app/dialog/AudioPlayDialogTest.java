/*
 * Checks AudioPlayDialog's speed handling, clock and bar, and that it and AudioPlayDialog3 close
 * on an unplayable file. SpeedShadow replaces MediaPlayer's speed methods with a static field, so
 * the test sets it to 0, lets the dialog's own player write to it, and reads it back.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import testutil.TestMedia;

/**
 * The full preview: it starts by itself, its time and bar count the elapsed playback, the speed
 * given reaches the player (none when none is given); a file that cannot play shows the error and
 * closes this and the range preview. Robolectric's player has no speed: the shadow holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioPlayDialogTest.SpeedShadow.class)
public class AudioPlayDialogTest {
    /**
     * A fresh temporary folder per test holds the generated tone and the never-created missing
     * file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Implements(MediaPlayer.class)
    public static class SpeedShadow extends ShadowMediaPlayer {
        /**
         * Static so the value set through the dialog's player instance is readable from the test.
         */
        static float speed;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return new PlaybackParams().setSpeed(speed);
        }
    }

    @Test
    public void previewCountsTimeAtTheGivenSpeed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String path = TestMedia.tone(tmp.getRoot(), "t.mp3", 10).getPath();
        SpeedShadow.speed = 0;
        // Float.MIN_VALUE as the speed argument must leave the player's speed untouched, still 0.
        AudioPlayDialog plain = new AudioPlayDialog(activity, PreviewDialogsTest.item(path), path, Float.MIN_VALUE);
        plain.show();
        assertEquals(0, SpeedShadow.speed, 0);
        plain.dismiss();
        AudioPlayDialog preview = new AudioPlayDialog(activity, PreviewDialogsTest.item(path), path, 1.5f);
        preview.show();
        assertEquals(1.5f, SpeedShadow.speed, 0);
        // 1050 ms of looper time should show 00:01 and a bar near 1000; the 150 tolerance covers
        // the progress updates' timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1050));
        assertTrue(preview.presenter.player.isPlaying());
        assertEquals("00:01", preview.startTimeView.getText().toString());
        assertEquals(1000, preview.seekBar.getProgress(), 150);
        preview.dismiss();
        // Idling lets the dismissal's player teardown run before prepared is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.presenter.player.prepared);

        String missing = new File(tmp.getRoot(), "missing.mp3").getPath();
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            // Round 0 uses the full preview, round 1 the range preview, both on the same missing
            // file.
            android.app.Dialog dialog = i == 0 ? new AudioPlayDialog(activity, PreviewDialogsTest.item(missing), missing, 1.5f)
                    : new AudioPlayDialog3(activity, PreviewDialogsTest.item(missing), 0, 1000);
            dialog.show();
            // Idling runs the failure path so the toast and dismissal happen before the asserts.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Cannot play this audio", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
    }
}
