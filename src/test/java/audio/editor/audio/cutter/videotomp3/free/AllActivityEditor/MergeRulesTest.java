/*
 * Checks the merge list's rules on three 1 s tones named a, b and c. A table of moves goes through
 * each row's more dialog and checks the order after every step. Then two rows are played in turn
 * to check that only one plays at a time, and the clock runs past the tone's end. Next a drag from
 * the handle is sent as raw touch events, and a drag started elsewhere is tried too. Last, every
 * row is removed. playState and touch are helpers for these checks.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestMedia;

/**
 * Merge list rules: moves are clamped at the ends; one row plays at a time and the end resets it;
 * the handle drags a row; an empty list shows the empty layout (a pick made with add joining is
 * PickRulesTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class MergeRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listRules() throws Exception {
        ArrayList<AudioItem> picks = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            picks.add(SaveSteps.item(TestMedia.tone(tmp.getRoot(), name + ".mp3", 1), 1000));
        }
        MergeActivity activity = Robolectric.buildActivity(MergeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergeActivity.class).putExtra("AUDIO_LIST", picks)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Each entry is a row index, the name of a dialog option's id, and the order expected
        // afterwards. Trace from "a b c": down on the last row and up on the first change nothing,
        // because moves stop at the ends. Bottom on a gives "b c a", up on row 2 (a) gives "b a
        // c", and down on row 1 (a) gives "b c a" again.
        String[][] moves = {{"2", "move_to_down_view", "a b c"}, {"0", "move_to_up_view", "a b c"},
                {"0", "move_to_bottom_view", "b c a"}, {"2", "move_to_up_view", "b a c"}, {"1", "move_to_down_view", "b c a"}};
        for (String[] move : moves) {
            list.getChildAt(Integer.parseInt(move[0])).findViewById(R.id.more_view).performClick();
            // getIdentifier turns the id name from the table into its resource id at run time.
            ShadowDialog.getLatestDialog().findViewById(activity.getResources().getIdentifier(move[1], "id", activity.getPackageName())).performClick();
            // The option name is the failure message, so a failure shows which move went wrong.
            assertEquals(move[1], move[2], MergeActivityTest.titles(list));
        }

        list.getChildAt(0).findViewById(R.id.play_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        list.getChildAt(1).findViewById(R.id.play_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After row 1 starts, row 0 must be back on play_view and row 1 playing, while row 2 was
        // never started.
        assertEquals("play play_view playing_view play_view", "play " + playState(list, 0) + " " + playState(list, 1) + " " + playState(list, 2));
        // Two seconds is longer than the 1 s tone, so playback has ended and row 1 must be back on
        // play_view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("play_view", playState(list, 1));

        View handle = list.getChildAt(0).findViewById(R.id.drag_view);
        // x is the handle's centre within its row. y adds the row's top to the handle's
        // mid-height, so the touch lands on the handle in list coordinates.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, list.getChildAt(0).getTop() + (handle.getTop() + handle.getBottom()) / 2f);
        touch(list, MotionEvent.ACTION_MOVE, x, list.getChildAt(2).getTop() + 5);
        touch(list, MotionEvent.ACTION_UP, x, list.getChildAt(2).getTop() + 5);
        // Dragging b, the first row of "b c a", onto the last row gives "c a b".
        assertEquals("c a b", MergeActivityTest.titles(list));
        View cover = list.getChildAt(0).findViewById(R.id.cover_view);
        // The same drag starting on the cover view instead of the handle must leave the order
        // unchanged.
        touch(list, MotionEvent.ACTION_DOWN, cover.getLeft() + 5, list.getChildAt(0).getTop() + 5);
        touch(list, MotionEvent.ACTION_MOVE, cover.getLeft() + 5, list.getChildAt(2).getTop() + 5);
        assertEquals("c a b", MergeActivityTest.titles(list));

        // Row 0 is removed three times, which empties the three-row list.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(0).findViewById(R.id.more_view).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.remove_view).performClick();
        }
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.listLayout.getVisibility());
    }

    /**
     * Any row whose play icon is not VISIBLE counts as "playing_view".
     */
    static String playState(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.play_view).getVisibility() == View.VISIBLE ? "play_view" : "playing_view";
    }

    /**
     * Builds an event whose down time and event time are both the current uptime, with no meta
     * state. It then runs the main looper so the list handles the event before the caller checks
     * anything.
     */
    static void touch(RecyclerView list, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
