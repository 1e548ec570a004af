/*
 * Checks the tag editor in both directions on mp3 files written by ffmpeg. A file with title,
 * artist, date and track tags must show them in the fields. After artist and year are edited and
 * saved through the name dialog, TestMedia.probe reads the new file's tags back. A second,
 * untagged file must open with empty fields. open builds each screen with an AUDIO item whose
 * duration is set to 5000 ms.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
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

import app.dialog.NameDialog;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * The tags of an mp3 show in the fields; the edited artist and year are saved into the Audio
 * subfolder of the tag folder; a file without tags shows empty fields.
 */
@RunWith(RobolectricTestRunner.class)
public class TagActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsAndWritesTags() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File mp3 = new File(tmp.getRoot(), "song.mp3");
        // The date tag is what the year field shows, and track=3 fills the track field.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=5", "-metadata", "title=Song A",
                "-metadata", "artist=Band", "-metadata", "date=2019", "-metadata", "track=3", mp3.getPath());
        TagActivity activity = open(mp3);
        // The fields are read only after the loader's progress dialog has closed.
        TestApp.waitUntil(() -> !activity.loader.progressDialog.isShowing(), 10_000);
        assertEquals("Song A", activity.titleEditText.getText().toString());
        assertEquals("Band", activity.artistEditText.getText().toString());
        assertEquals("2019", activity.yearEditText.getText().toString());
        assertEquals("3", activity.trackEditText.getText().toString());

        // Only artist and year change, so the saved title must still be Song A.
        activity.artistEditText.setText("Other");
        activity.yearEditText.setText("2020");
        activity.findViewById(R.id.save_view).performClick();
        NameDialog nameDialog = (NameDialog) ShadowDialog.getLatestDialog();
        TestApp.waitUntil(() -> nameDialog.valid, 5_000);
        nameDialog.nameView.setText("tagged");
        nameDialog.findViewById(R.id.ok_view).performClick();
        // Ends on the loader's saved flag or once its processing dialog closes, at most 30 s.
        TestApp.waitUntil(() -> activity.loader.saved || !activity.loader.processingDialog.isShowing(), 30_000);
        // Nine seconds of looper time let the delayed steps after saving run before the toast and
        // the next screen are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10008, next.getIntExtra("FROM", 0));
        // The output is the typed name plus .mp3 in Tag/Audio under the download folder.
        File out = new File(MusicEditorApplication.downloadDir, "Tag/Audio/tagged.mp3");
        assertEquals("Song A", TestMedia.probe(out, "format_tags=title").trim());
        assertEquals("Other", TestMedia.probe(out, "format_tags=artist").trim());
        // The year field is written back as the date tag, the same tag it was filled from.
        assertEquals("2020", TestMedia.probe(out, "format_tags=date").trim());

        File plain = new File(tmp.getRoot(), "plain.mp3");
        // No -metadata options, so the file has no title, artist or date tag.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=2", plain.getPath());
        TagActivity empty = open(plain);
        TestApp.waitUntil(() -> !empty.loader.progressDialog.isShowing(), 10_000);
        // Joined, the three fields give an empty string only if all three are empty.
        assertEquals("", empty.titleEditText.getText().toString() + empty.artistEditText.getText() + empty.yearEditText.getText());
    }

    /**
     * The item's duration is 5000 ms even for the 2 s plain file; only its tags are checked.
     */
    private static TagActivity open(File file) {
        return Robolectric.buildActivity(TagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagActivity.class)
                        .putExtra("AUDIO", SaveSteps.item(file, 5000))).setup().get();
    }
}
