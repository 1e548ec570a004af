/*
 * Runs the same failure case on SplitActivity, RemoveActivity and TagActivity in turn. Each editor
 * opens a text file named .mp3, and save is clicked, followed by OK in the dialog that appears.
 * Each run must end with a "Save failed" toast, a closed dialog and no activity started. After all
 * three, the download folder must hold no file. The folder, the broken file and the toast shadow
 * are shared across the loop, so the toast is reset in every round.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import java.nio.file.Files;
import java.util.List;

import app.dialog.NameDialog;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestApp;

/**
 * Split, remove and tag (each with its own progress timer): when ffmpeg fails on the source,
 * the processing dialog closes with "Save failed", my creations does not open and no file is left.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnTimerFailureTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void failedRunReportsSaveFailed() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File broken = tmp.newFile("broken.mp3");
        Files.write(broken.toPath(), "not audio".getBytes());
        for (Class<? extends Activity> editor : List.of(SplitActivity.class, RemoveActivity.class, TagActivity.class)) {
            Activity activity = Robolectric.buildActivity(editor, new Intent(RuntimeEnvironment.getApplication(), editor)
                    .putExtra("AUDIO", SaveSteps.item(broken, 10000))).setup().get();
            TestApp.idle(500);
            // Resetting the toast makes the wait below react only to this editor's toast.
            ShadowToast.reset();
            activity.findViewById(R.id.save_view).performClick();
            Dialog names = ShadowDialog.getLatestDialog();
            // Only a NameDialog has a valid flag to wait for. Any other dialog gets its OK clicked
            // straight away.
            if (names instanceof NameDialog) {
                TestApp.waitUntil(() -> ((NameDialog) names).valid, 5_000);
            }
            names.findViewById(R.id.ok_view).performClick();
            // The loop waits up to 20 s for any toast at all, then checks its text.
            TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null, 20_000);
            // Running the main looper lets the dialog finish closing before isShowing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The editor's class name is the failure message, so a failure shows which editor went
            // wrong.
            assertEquals(editor.getSimpleName(), "Save failed", ShadowToast.getTextOfLatestToast());
            assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        }
        // Files.walk also searches subfolders, so a count of zero means none of the three editors
        // left any file behind.
        assertEquals(0, Files.walk(MusicEditorApplication.downloadDir.toPath()).filter(Files::isRegularFile).count());
    }
}
