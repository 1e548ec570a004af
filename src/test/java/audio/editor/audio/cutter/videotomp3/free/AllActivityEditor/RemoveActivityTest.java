/*
 * Drives the remove-part screen end to end on a generated 10 s tone. It checks the default
 * selection, moves the left thumb with a synthetic touch sequence, and reads the time labels and
 * the preview. It then saves through the name dialog and verifies the toast, the next screen, and
 * the output file's length and folder. Every step runs in order on one activity instance.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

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

import app.dialog.CutPlayDialog;
import app.dialog.NameDialog;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestApp;
import testutil.TestMedia;
import tools.ToolIds;

/**
 * Removing 2.5..7.0 s from a 10 s tone, the left thumb dragged by finger from 30 % to 25 % of the
 * range bar (a seek bar's height, the times and Preview below it): the preview ends at 00:05 and
 * the saved file lasts 5.5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void removesSelectedPart() throws Exception {
        // Set before the activity is built, so everything the activity does from then on sees this
        // folder.
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File mp3 = TestMedia.tone(tmp.getRoot(), "tone.mp3", 10);
        RemoveActivity activity = Robolectric.buildActivity(RemoveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemoveActivity.class)
                        .putExtra("AUDIO", SaveSteps.item(mp3, 10000))).setup().get();
        // On a 10 s file the default selection is 3.0 to 7.0 s. The drag below moves only the left
        // thumb, so the end must stay at 7000 ms.
        assertEquals(3000, activity.startPosition());
        assertEquals(7000, activity.endPosition());
        View bar = activity.rangeSeekBar;
        // The bar must be laid out with a real but small height and the preview button must have
        // size, or the touch coordinates computed below would mean nothing.
        assertTrue(bar.getHeight() < 100 && activity.findViewById(R.id.preview_view).getHeight() > 0);
        // For a bar 1000 px wide and 60 px high, y = 30 and span = 940. The press at 30 % then
        // lands at 30 + 282 = 312 px, and the move and release at 25 % land at 30 + 235 = 265 px.
        float y = bar.getHeight() / 2f, span = bar.getWidth() - bar.getHeight(); // thumb centres run y .. width - y
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN lands on the thumb's current place, since 3.0 s of 10 s is 30 %. MOVE and UP
            // both go to 25 %, which is 2.5 s. The same y keeps every event on the bar's centre
            // line.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, y + span * (action == MotionEvent.ACTION_DOWN ? 0.3f : 0.25f), y, 0));
        }
        // The 20 ms tolerance absorbs the rounding of a pixel position back to milliseconds.
        assertEquals(2500, activity.startPosition(), 20);
        assertEquals("00:02", activity.startTimeView.getText().toString());
        assertEquals("00:07", activity.endTimeView.getText().toString());

        activity.findViewById(R.id.preview_view).performClick();
        CutPlayDialog preview = (CutPlayDialog) ShadowDialog.getLatestDialog();
        // The preview plays what is kept: 10 - (7.0 - 2.5) = 5.5 s, which the label shows as
        // 00:05.
        assertEquals("00:05", preview.endTimeView.getText().toString());
        preview.dismissSafely();

        activity.findViewById(R.id.save_view).performClick();
        NameDialog nameDialog = (NameDialog) ShadowDialog.getLatestDialog();
        // OK is only pressed once the dialog reports the name as valid, waiting at most 5 s.
        TestApp.waitUntil(() -> nameDialog.valid, 5_000);
        nameDialog.nameView.setText("removed");
        nameDialog.findViewById(R.id.ok_view).performClick();
        // Stops waiting on success or once the progress dialog is gone, so a failed save ends the
        // wait early; the toast check below tells the two apart.
        TestApp.waitUntil(() -> activity.binder.saved || !activity.binder.dialog.isShowing(), 30_000);
        // Advances the main looper's clock 7 s so the delayed steps that follow a save have run
        // before their results are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        // FROM carries the same tool id whose output folder is compared at the end.
        assertEquals(10012, next.getIntExtra("FROM", 0));
        File out = new File(activity.binder.outputPath);
        // 10 s minus the removed 4.5 s leaves 5.5 s.
        assertEquals(5.5, TestMedia.duration(out), 0.1);
        assertEquals(ToolIds.outputPathFor(10012), out.getParent());
    }
}
