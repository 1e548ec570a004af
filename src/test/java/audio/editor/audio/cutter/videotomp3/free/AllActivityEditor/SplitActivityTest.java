/*
 * Opens the split screen on a 10 s tone and moves the split point to 4 s through its seek bar. It
 * accepts the split dialog as it opens and waits for the save. It then checks the toast, the next
 * screen, both parts' lengths, and that the folder listing contains both parts. The seek bar
 * counts milliseconds over the whole file.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.dialog.SplitConfigDialog;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import loader.FileLoadTask;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * A 10 s tone split at 4.0 s gives parts of 4.0 s and 6.0 s, both listed in my creations.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void splitsAtChosenPoint() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File mp3 = TestMedia.tone(tmp.getRoot(), "tone.mp3", 10);
        SplitActivity activity = Robolectric.buildActivity(SplitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplitActivity.class)
                        .putExtra("AUDIO", SaveSteps.item(mp3, 10000))).setup().get();
        // The bar's maximum is the file's duration in milliseconds.
        assertEquals(10000, activity.splitSeekBar.getMax());
        // The point starts in the middle, 5000 ms, shown as 00:05.
        assertEquals("00:05", activity.pointTextView.getText().toString());

        // Progress is in milliseconds, so 4000 puts the split at 4.0 s.
        activity.splitSeekBar.setProgress(4000);
        assertEquals("00:04", activity.pointTextView.getText().toString());
        activity.findViewById(R.id.save_view).performClick();
        SplitConfigDialog config = (SplitConfigDialog) ShadowDialog.getLatestDialog();
        // OK is pressed without changing anything in the dialog.
        config.findViewById(R.id.ok_view).performClick();
        // Ends on success or once the progress dialog is gone, so a failure does not sit out the
        // full 30 s.
        TestApp.waitUntil(() -> activity.binder.saved || !activity.binder.dialog.isShowing(), 30_000);
        // Nine seconds of looper time let the delayed steps after saving run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10009, next.getIntExtra("FROM", 0));
        // Parts land in a Split folder under the download folder, named from the source name with
        // _1 and _2.
        File folder = new File(MusicEditorApplication.downloadDir, "Split");
        File part1 = new File(folder, "tone_1.mp3");
        File part2 = new File(folder, "tone_2.mp3");
        assertEquals(4.0, TestMedia.duration(part1), 0.1);
        assertEquals(6.0, TestMedia.duration(part2), 0.1);
        // Gathers every listed path into one string so a failed assertion prints the whole
        // listing.
        String listed = "";
        for (Object item : (List<?>) new FileLoadTask(folder.getPath(), 0).load()) {
            listed += ((AudioItem) item).path + "\n";
        }
        assertTrue(listed, listed.contains(part1.getAbsolutePath()) && listed.contains(part2.getAbsolutePath()));
    }
}
