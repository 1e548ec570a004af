/*
 * save and item are shared by the editor tests. item builds the AudioItem each editor receives in
 * its AUDIO extra, and save drives the name dialog and then waits on the controller the caller
 * supplies.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import app.dialog.NameDialog;
import app.editor.flow.SaveController;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import loader.FileLoadTask;
import tools.ToolIds;

/**
 * Saves from an open convert/compress/reverse/speed/volume screen as a user does: save, type the
 * name, OK; waits for ffmpeg and the progress timer; checks my creations opened on the tool's tab,
 * the saved toast, and that the file is listed there.
 */
final class SaveSteps {

    /**
     * The controller is taken from the Supplier only after OK is pressed, so the one doing the
     * save is read, not whatever the field held earlier.
     */
    static File save(Activity activity, Supplier<SaveController> controller, String name, int toolId) throws Exception {
        activity.findViewById(R.id.save_view).performClick();
        NameDialog nameDialog = (NameDialog) ShadowDialog.getLatestDialog();
        // Polls at most 100 times, 20 ms apart, about 2 s in all, idling the main looper each
        // round so the dialog can mark the name valid.
        for (int i = 0; i < 100 && !nameDialog.valid; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        nameDialog.nameView.setText(name);
        nameDialog.findViewById(R.id.ok_view).performClick();
        SaveController save = controller.get();
        // At most 600 rounds of 50 ms, about 30 s, ending early on success or once the progress
        // dialog has closed.
        for (int i = 0; i < 600 && !save.success && save.dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Seven seconds of looper time let the delayed steps after the save run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(toolId, next.getIntExtra("FROM", 0));
        File out = new File(save.outputPath);
        boolean listed = false;
        // Loads the tool's output folder as the app lists it; the saved file's absolute path must
        // be among the items.
        for (Object item : (List<?>) new FileLoadTask(ToolIds.outputPathFor(toolId), 0).load()) {
            listed |= out.getAbsolutePath().equals(((AudioItem) item).path);
        }
        assertTrue(out + " listed", listed);
        return out;
    }

    /**
     * The file name must contain a dot: for tone.mp3, title is tone, extension is mp3 and info is
     * MP3. Without a dot, lastIndexOf gives -1 and substring(0, -1) throws.
     */
    static AudioItem item(File file, int durationMs) {
        AudioItem item = new AudioItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.title = item.name.substring(0, item.name.lastIndexOf('.'));
        item.extension = item.name.substring(item.name.lastIndexOf('.') + 1);
        item.info = item.extension.toUpperCase();
        item.duration = durationMs;
        return item;
    }
}
