/*
 * Checks SplitConfigDialog's name fields: a file already in the folder shifts the default names,
 * and refused pairs keep the dialog open with an error without calling confirmListener.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import audio.editor.audio.cutter.videotomp3.free.R;

/**
 * Split part names: defaults avoid taken names; empty, the same name twice or a taken name keep
 * the dialog open with the error; good names (spaces dropped) reach the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitConfigDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void namesAreCheckedLikeNameDialog() throws Exception {
        File folder = tmp.newFolder("Split");
        // With MySong_1.mp3 present, "My Song" loses its space and the first default skips the
        // taken MySong_1 for MySong_1_1; MySong_2 is free so the second stays.
        new File(folder, "MySong_1.mp3").createNewFile();
        SplitConfigDialog dialog = new SplitConfigDialog(Robolectric.buildActivity(Activity.class).setup().get(), "My Song", folder.getPath());
        // Filled only by the listener, so nulls mean it never fired.
        String[] confirmed = new String[2];
        dialog.confirmListener = (name1, name2) -> {
            confirmed[0] = name1;
            confirmed[1] = name2;
        };
        dialog.show();
        assertEquals("MySong_1_1", dialog.nameView.getText().toString());
        assertEquals("MySong_2", dialog.name2View.getText().toString());

        // "a b" becomes "ab" once spaces are dropped and then equals the second name; "MySong_1"
        // matches the file on disk.
        String[][] refused = {{"", "b", "Name is empty"}, {"a b", "ab", "This name already exists"},
                {"MySong_1", "b", "This name already exists"}};
        for (String[] names : refused) {
            dialog.nameView.setText(names[0]);
            dialog.name2View.setText(names[1]);
            dialog.findViewById(R.id.ok_view).performClick();
            assertEquals(names[2], dialog.errorView.getText().toString());
            assertTrue(dialog.isShowing());
            assertEquals(null, confirmed[0]);
        }
        dialog.nameView.setText("part one");
        dialog.name2View.setText("part two");
        dialog.findViewById(R.id.ok_view).performClick();
        assertFalse(dialog.isShowing());
        // Spaces are dropped from both names before they reach the listener.
        assertEquals("partone parttwo", confirmed[0] + " " + confirmed[1]);
    }
}
