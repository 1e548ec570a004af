/*
 * Checks that MergeActivity joins tracks in the order the list shows. Three tones of 2, 3 and 4 s
 * are passed as AUDIO_LIST, each at a distinct pitch. The test plays and stops a row and moves the
 * last row to the top through its more dialog. It then saves under tool id 10003 and identifies
 * the file's start by pitch. After that it removes a row and saves again. titles() and frequency()
 * are also used by MergeRulesTest and MixActivityTest.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * Tones of 2, 3 and 4 s: a row plays; the 4 s one moved to the top gives a 9 s file that starts
 * with it; after removing the 2 s one the join lasts 7 s.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void joinsInListOrder() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        ArrayList<AudioItem> picks = new ArrayList<>();
        for (int seconds = 2; seconds <= 4; seconds++) {
            // The pitch is 300 × seconds, so t2 is 600 Hz, t3 is 900 Hz and t4 is 1200 Hz. This
            // lets a stretch of the output be traced back to its source.
            File tone = TestMedia.tone(tmp.getRoot(), "t" + seconds + ".mp3", seconds, 300 * seconds);
            picks.add(SaveSteps.item(tone, seconds * 1000));
        }
        MergeActivity activity = Robolectric.buildActivity(MergeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergeActivity.class)
                        .putExtra("AUDIO_LIST", picks)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getChildCount());

        // Clicking play must show the row's playing icon, and clicking that icon brings play back.
        list.getChildAt(0).findViewById(R.id.play_view).performClick();
        TestApp.idle(300);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.playing_view).getVisibility());
        list.getChildAt(0).findViewById(R.id.playing_view).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.play_view).getVisibility());

        // Row 2 holds t4, so moving it to the top turns "t2 t3 t4" into "t4 t2 t3".
        list.getChildAt(2).findViewById(R.id.more_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.move_to_top_view).performClick();
        assertEquals("t4 t2 t3", titles(list));
        File joined = SaveSteps.save(activity, () -> activity.saveController, "joined", 10003);
        // The expected length is 4 + 2 + 3 = 9 s, within 0.1 s.
        assertEquals(9.0, TestMedia.duration(joined), 0.1);
        // The window from 0.5 to 3.5 s falls inside the first 4 s. A reading near 1200 Hz
        // therefore shows that t4 opens the file.
        assertEquals(1200, frequency(joined, 0.5, 3.5), 100);

        // Row 1 is now t2. Removing it leaves t4 and t3, so the second save should last 4 + 3 = 7
        // s.
        list.getChildAt(1).findViewById(R.id.more_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_view).performClick();
        assertEquals("t4 t3", titles(list));
        assertEquals(7.0, TestMedia.duration(SaveSteps.save(activity, () -> activity.saveController, "two", 10003)), 0.1);
    }

    /**
     * Returns the row titles in display order, separated by single spaces, for example "t4 t2 t3".
     */
    static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(i > 0 ? " " : "").append(((TextView) list.getChildAt(i).findViewById(R.id.title_view)).getText());
        }
        return titles.toString();
    }

    /** The tone's frequency between from and to (s), from ffmpeg's zero-crossing rate. */
    static double frequency(File file, double from, double to) throws Exception {
        // Mixes down to mono at 44100 Hz so the crossing rate is counted per sample of a single
        // channel. The astats filter writes the statistics into the log that TestMedia.run
        // returns.
        String stats = TestMedia.run("ffmpeg", "-hide_banner", "-ss", "" + from, "-t", "" + (to - from), "-i", file.getPath(),
                "-ac", "1", "-ar", "44100", "-af", "astats", "-f", "null", "-");
        // lastIndexOf picks the last "Zero crossings rate" entry in the log. The 21 is the length
        // of "Zero crossings rate: ", so the number starts right after it.
        String rate = stats.substring(stats.lastIndexOf("Zero crossings rate: ") + 21).split("\\s")[0];
        // A sine crosses zero twice per cycle. So the pitch is rate × 44100 / 2; for example, a
        // rate of 0.054422 gives about 1200 Hz.
        return Double.parseDouble(rate) * 44100 / 2;
    }
}
