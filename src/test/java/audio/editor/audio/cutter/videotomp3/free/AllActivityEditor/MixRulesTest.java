/*
 * Checks how MixActivity handles its mode and its picks. It starts with two tones and checks the
 * preview length in the shortest mode. Then it removes a pick and checks that preview and save
 * open nothing. Next it feeds picks through CreationStore and MixQueueTask to check that only one
 * joins. It ends by taking that pick out again and checking that the add button returns. The
 * CreationStore singleton is shared, so clearPicks empties it after the test.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.dialog.MixPlayDialog;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import mix.MixQueueTask;
import store.CreationStore;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * Mix rules: the shorter mode previews the shorter length; with one pick left neither preview nor
 * save starts and add shows; a pick made with add joins only while fewer than two are held, and
 * leaves when it is taken out of the picks panel.
 */
@RunWith(RobolectricTestRunner.class)
public class MixRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearPicks() {
        // The selected items live in a singleton, so they would otherwise carry over into later
        // tests.
        CreationStore.getInstance().selectedAudios.clear();
    }

    @Test
    public void modeAndPickRules() throws Exception {
        ArrayList<AudioItem> picks = new ArrayList<>();
        picks.add(SaveSteps.item(TestMedia.tone(tmp.getRoot(), "low.mp3", 3, 440), 3000));
        picks.add(SaveSteps.item(TestMedia.tone(tmp.getRoot(), "high.mp3", 5, 880), 5000));
        MixActivity activity = Robolectric.buildActivity(MixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MixActivity.class).putExtra("AUDIO_LIST", picks)).setup().get();
        activity.findViewById(R.id.shortest_view).performClick();
        activity.findViewById(R.id.play_view).performClick();
        MixPlayDialog preview = (MixPlayDialog) ShadowDialog.getLatestDialog();
        // In the shortest mode the preview spans 3000 ms, the 3 s pick's length.
        assertEquals(3000, preview.seekBar.getMax());
        preview.dismissSafely();

        // Removing a pick leaves only one, which hides the second row and shows add.
        activity.rows[0].findViewById(R.id.remove_view).performClick();
        assertEquals(View.GONE, activity.rows[1].getVisibility());
        assertEquals(View.VISIBLE, activity.addView.getVisibility());
        activity.findViewById(R.id.play_view).performClick();
        activity.findViewById(R.id.save_view).performClick();
        // The latest dialog is still the preview closed above. So neither play nor save opened
        // anything with a single pick.
        assertSame(preview, ShadowDialog.getLatestDialog());

        // Each round adds a 1 s tone to the store and runs an adding MixQueueTask. Only "first"
        // joins, because after it the activity holds two picks and "second" is refused.
        for (String name : new String[]{"first", "second"}) {
            CreationStore.getInstance().add(SaveSteps.item(TestMedia.tone(tmp.getRoot(), name + ".mp3", 1), 1000));
            new MixQueueTask(true).execute();
            TestApp.idle(20);
        }
        assertEquals(2, activity.items.size());
        assertEquals("first", ((TextView) activity.rows[1].findViewById(R.id.title_view)).getText().toString());
        assertEquals(View.GONE, activity.addView.getVisibility());
        // A removing task aimed at row 1's item takes "first" out again. That drops the activity
        // back to one pick, so add shows once more.
        MixQueueTask removal = new MixQueueTask(false);
        removal.item = activity.items.get(1);
        removal.execute();
        assertEquals(View.VISIBLE, activity.addView.getVisibility());
    }
}
