/*
 * Checks how the tag editor fills its fields from a file's tags, in two rounds. First it builds a
 * 1 s mp3 with ffmpeg and writes album, composer, date, disc and track tags into it. Then it opens
 * the editor on that file and reads the fields once the loader's progress dialog has closed. The
 * second round does the same with a text file named .mp3. Both rounds open the editor through
 * open(), so they reach TagActivity the same way.
 */
package app.editor.flow;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.TagActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * Year, disc and track are filled only when the tag is a number; a file ffmpeg cannot read
 * closes the loading dialog and leaves the fields empty.
 */
@RunWith(RobolectricTestRunner.class)
public class TagEditorLoaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void numbersOnlyAndUnreadableFile() throws Exception {
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File mp3 = new File(tmp.getRoot(), "live.mp3");
        // The tag values are chosen to cover each case. "Live" and "Me" are plain text, "02" is a
        // number, and "2019-05-01" and "2/12" are not numbers.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=1", "-metadata", "album=Live",
                "-metadata", "composer=Me", "-metadata", "date=2019-05-01", "-metadata", "disc=02", "-metadata", "track=2/12", mp3.getPath());
        TagActivity activity = open(mp3);
        // The fields are read only after the loader's dialog has closed, with a limit of 10 s.
        // Reading them sooner would see fields that have not been filled yet.
        TestApp.waitUntil(() -> !activity.loader.progressDialog.isShowing(), 10_000);
        // Trace of the expected string: album "Live", composer "Me", year "" (from the date), disc
        // "2" (from "02", parsed as a number), track "" (from "2/12"). Joining these with single
        // spaces gives "Live Me  2 ".
        assertEquals("Live Me  2 ", activity.albumEditText.getText() + " " + activity.composerEditText.getText() + " "
                + activity.yearEditText.getText() + " " + activity.discEditText.getText() + " " + activity.trackEditText.getText());

        File broken = tmp.newFile("broken.mp3");
        Files.write(broken.toPath(), "not audio".getBytes());
        TagActivity unreadable = open(broken);
        TestApp.waitUntil(() -> !unreadable.loader.progressDialog.isShowing(), 10_000);
        // Joining title and album to get "" means both fields are empty. This holds even though
        // the item passed in carries the title "t".
        assertEquals("", unreadable.titleEditText.getText().toString() + unreadable.albumEditText.getText());
    }

    /**
     * Wraps the file in an AudioItem sent as the "AUDIO" extra. setup() takes the activity through
     * create, start and resume, so the load has begun when it returns.
     */
    static TagActivity open(File file) {
        AudioItem item = new AudioItem();
        item.path = file.getPath();
        item.title = "t";
        return Robolectric.buildActivity(TagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagActivity.class).putExtra("AUDIO", item)).setup().get();
    }
}
