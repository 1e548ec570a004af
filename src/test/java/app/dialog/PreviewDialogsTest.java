/*
 * Checks the preview dialogs from outside: CutPlayDialog's mapping between its shortened timeline
 * and the source file, the shared error toast and close on an unreadable file, and that an empty
 * path keeps each dialog from showing. The item helper builds the AudioItem every dialog takes and
 * is also used by AudioPlayDialogTest.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import app.model.AudioItem;
import app.model.VideoItem;
import testutil.TestMedia;

/**
 * The remove preview jumps over the cut and counts the shortened time; every preview dialog
 * (remove, mute/split, mix, video) that cannot play shows the error toast and closes; one given no
 * file does not show.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewDialogsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cutPreviewSkipsTheRemovedPart() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The cut runs from 3000 to 5000, removing 2000 from a 10000 item.
        CutPlayDialog preview = new CutPlayDialog(activity, item(TestMedia.tone(tmp.getRoot(), "t.mp3", 10).getPath()), 3000, 5000);
        preview.show();
        // After 3500 of playback the source reaches 3000, jumps to 5000 and plays 500 more, about
        // 5500, while the bar shows about 3500; the ranges allow for timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        int source = preview.presenter.player.mediaPlayer.getCurrentPosition();
        assertTrue("source at " + source, source >= 5000 && source < 6000);
        assertTrue(preview.seekBar.getProgress() >= 3000 && preview.seekBar.getProgress() < 4000);
        // Pausing holds positions still so the seek results can be checked exactly.
        preview.playPauseView.performClick();
        // Bar 4000 is past the cut start, so the source goes to 4000 + 2000 = 6000.
        preview.seekListener.onProgressChanged(preview.seekBar, 4000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6000, preview.presenter.player.mediaPlayer.getCurrentPosition());
        // Bar 2000 is before the cut, so it maps to the source unchanged.
        preview.seekListener.onProgressChanged(preview.seekBar, 2000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, preview.presenter.player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void unplayableFileShowsErrorAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String missing = new File(tmp.getRoot(), "missing.mp3").getPath();
        VideoItem video = new VideoItem();
        video.path = missing;
        // Suppliers create each dialog only after the toast reset, so every round sees its own
        // toast.
        List<Supplier<Dialog>> dialogs = List.of(() -> new CutPlayDialog(activity, item(missing), 0, 500),
                () -> new AudioPlayDialog2(activity, item(missing), 0, 1000),
                () -> new MixPlayDialog(activity, item(missing), item(missing), "longest", 100, 100),
                () -> new VideoPlayDialog(activity, video, "MP4"));
        for (Supplier<Dialog> open : dialogs) {
            ShadowToast.reset();
            Dialog dialog = open.get();
            dialog.show();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Cannot play this audio", ShadowToast.getTextOfLatestToast());
            // The dialog's class name in the message identifies which one stayed open.
            assertFalse(dialog.getClass().getSimpleName(), dialog.isShowing());
        }
    }

    @Test
    public void dialogWithoutAFileDoesNotShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoItem video = new VideoItem();
        video.path = "";
        for (Dialog dialog : List.of(new AudioPlayDialog(activity, item(""), "", Float.MIN_VALUE),
                new AudioPlayDialog2(activity, item(""), 0, 1000), new AudioPlayDialog3(activity, item(""), 0, 1000),
                new CutPlayDialog(activity, item(""), 0, 500), new MixPlayDialog(activity, item(""), null, "longest", 0, 0),
                new VideoPlayDialog(activity, video, "MP4"))) {
            dialog.show();
            assertFalse(dialog.getClass().getSimpleName(), dialog.isShowing());
            // Dismissing after each check lets the next dialog start from a clean state.
            dialog.dismiss();
        }
    }

    /**
     * Duration is fixed at 10000 whatever the file, and the range arguments in both dialog tests
     * are measured against it.
     */
    static AudioItem item(String path) {
        AudioItem item = new AudioItem();
        item.path = path;
        item.title = "t";
        item.duration = 10000;
        return item;
    }
}
