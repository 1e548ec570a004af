package app.editor.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.dialog.NameDialog;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestApp;
import testutil.TestMedia;
import tools.ToolIds;

/**
 * The shared save: the name dialog offers a free name, refuses a taken one (spaces ignored),
 * drops spaces from the confirmed name; an ffmpeg run that fails after opening the
 * output ends in "Save failed", no file and no my creations.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveControllerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nameRulesAndFailedRunLeavesNothing() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File tone = TestMedia.tone(new File(ToolIds.outputPathFor(10002)), "my cut.mp3", 1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SaveController save = new SaveController(activity, 10002);
        // an mp3 output that cannot hold pcm: ffmpeg opens the output, then fails
        save.save("my cut", ".mp3", out -> new String[]{"-i", tone.getPath(), "-c:a", "pcm_s16le", out});
        NameDialog dialog = save.nameDialog;
        TestApp.waitUntil(() -> dialog.valid, 5_000);
        assertEquals("my cut 1", dialog.nameView.getText().toString());
        dialog.nameView.setText(" my  cut ");
        dialog.findViewById(R.id.ok_view).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.errorView.getVisibility());
        assertEquals("This name already exists", dialog.errorView.getText().toString());
        dialog.nameView.setText("new cut");
        dialog.findViewById(R.id.ok_view).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(new File(ToolIds.outputPathFor(10002), "newcut.mp3").getPath(), save.outputPath);
        TestApp.waitUntil(() -> !save.dialog.isShowing(), 20_000);
        assertFalse(save.success);
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(TestApp.app()).getNextStartedActivity());
        assertFalse(new File(save.outputPath).exists());
    }
}
