/*
 * Robolectric end-to-end tests of picking one audio file. Tones are generated in the external
 * Music folder, registered in the fake media store, and picked from either the gallery tab or the
 * file browser tab of SelectActivity. The launcher tile is tried before and after storage
 * permission is granted. Each pick must start the tool with an "AUDIO" extra whose file sits in
 * the app's temp audio folder and matches the source byte for byte. The second test deletes the
 * source after it is listed so the copy fails; tap and assertTempCopyOf are also used by the merge
 * and mix test.
 */
package app.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.ConvertActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.LauncherActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SelectActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.VolumeActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import browser.FileBrowserFragment;
import testutil.FakeMediaStore;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * Picking audio as a new user: the gallery (media store) and the file browser (external storage)
 * list two ffmpeg files; a tap opens Convert / Volume with "AUDIO" pointing at a temp copy of the
 * same bytes; back in the file browser climbs to the start folder, then closes the picker; a tile
 * without storage permission opens nothing; a file that cannot be copied opens nothing and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PickAudioTest {

    @Test
    public void galleryAndFileBrowserOpenTheToolWithATempCopy() throws Exception {
        Application app = TestApp.app();
        TestApp.useDownloadDir();
        File music = new File(TestApp.externalDir(), "Music");
        File a = TestMedia.tone(music, "a.mp3", 3);
        File b = TestMedia.tone(music, "b b.wav", 2, 660);
        // The text file shares the folder but must stay out of the browser, which later lists just
        // the two audio files.
        new File(music, "notes.txt").createNewFile();
        FakeMediaStore store = FakeMediaStore.install();
        store.addAudio(a);
        store.addAudio(b);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.AudioConvertEditor).performClick();
        // Storage is not granted yet, so the tile must start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        TestApp.grantStorage();
        launcher.findViewById(R.id.AudioConvertEditor).performClick();
        Intent pickIntent = shadowOf(app).getNextStartedActivity();
        // 10004 is the id that ToolIds maps to the Convert folder.
        assertEquals(10004, pickIntent.getIntExtra("FROM", 0));

        // Gallery: both files from the media store, below the ad row.
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, pickIntent).setup().get();
        AudioPickerFragment gallery = (AudioPickerFragment) picker.pagerAdapter.items.get(0);
        TestApp.waitUntil(() -> gallery.adapter.getCount() == 3, 10_000);
        // The gallery order of a and b is not fixed; if "a" is not in row 1 it is in row 2, and "b
        // b" is then at 3 - row, here row 1.
        int row = gallery.adapter.getItem(1).title.equals("a") ? 1 : 2;
        assertEquals("b b", gallery.adapter.getItem(3 - row).title);
        // A row's play previews the file; the row shows the playing animation until it ends.
        View rowView = gallery.adapter.getView(row, null, gallery.listView);
        assertTrue(((TextView) rowView.findViewById(R.id.description_view)).getText().toString().endsWith("MP3"));
        rowView.findViewById(R.id.play_view).performClick();
        TestApp.idle(50);
        // The previewed row must be in state 2 while playing and fall back to 1 once 4 s of looper
        // time outlasts the 3 s tone.
        assertEquals(2, gallery.adapter.getItem(row).playState);
        assertEquals(View.VISIBLE, gallery.adapter.getView(row, null, gallery.listView).findViewById(R.id.playing_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, gallery.adapter.getItem(row).playState);
        gallery.listView.performItemClick(null, 3 - row, 3 - row);
        Intent convert = waitForStart(app);
        assertEquals(ConvertActivity.class.getName(), convert.getComponent().getClassName());
        AudioItem copy = (AudioItem) convert.getSerializableExtra("AUDIO");
        assertTempCopyOf(b, copy);
        // The temp name drops the space, so "b b.wav" becomes "bb.wav".
        assertEquals("bb.wav", new File(copy.path).getName());
        TestApp.waitUntil(picker::isFinishing, 5_000);

        // File browser: into Music, back up to the start folder, into Music again, pick b.
        pickIntent = new Intent(app, SelectActivity.class).putExtra("FROM", 10014);
        picker = Robolectric.buildActivity(SelectActivity.class, pickIntent).setup().get();
        picker.viewPager.setCurrentItem(1);
        AudioSelectFragment files = (AudioSelectFragment) picker.pagerAdapter.items.get(1);
        FileBrowserFragment browser = files.navigator.fileBrowser;
        TestApp.waitUntil(() -> browser.listView != null && browser.adapter.getCount() > 0, 5_000);
        // The browser's first folder is recorded so back can be checked against it.
        File start = browser.pathBar.mCurrentDirectory;
        tap(browser, "Music");
        assertEquals(music, browser.pathBar.mCurrentDirectory);
        assertEquals(2, browser.adapter.getCount());
        // Back inside a subfolder must climb one level and keep the picker open.
        pressBack(picker);
        assertEquals(start, browser.pathBar.mCurrentDirectory);
        assertFalse(picker.isFinishing());
        tap(browser, "Music");
        tap(browser, "b b.wav");
        Intent volume = waitForStart(app);
        assertEquals(VolumeActivity.class.getName(), volume.getComponent().getClassName());
        AudioItem picked = (AudioItem) volume.getSerializableExtra("AUDIO");
        assertTempCopyOf(b, picked);
        // Both picks of b must agree on name, extension and info, whichever tab they came from.
        assertEquals(copy.name + copy.extension + copy.info, picked.name + picked.extension + picked.info);
        // The second copy of the same file gets a different temp name, "1bb.wav", from the first
        // copy.
        assertEquals("1bb.wav", new File(picked.path).getName());
        TestApp.waitUntil(picker::isFinishing, 5_000);

        // Back at the start folder leaves the picker.
        picker = Robolectric.buildActivity(SelectActivity.class, pickIntent).setup().get();
        picker.viewPager.setCurrentItem(1);
        TestApp.idle(100);
        // Back at the start folder, with no level left to climb, must close the picker.
        pressBack(picker);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void fileThatCannotBeCopiedOpensNothing() throws Exception {
        Application app = TestApp.app();
        TestApp.grantStorage();
        TestApp.useDownloadDir();
        File gone = TestMedia.tone(new File(TestApp.externalDir(), "Music"), "gone.mp3", 1);
        FakeMediaStore.install().addAudio(gone);
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class,
                new Intent(app, SelectActivity.class).putExtra("FROM", 10004)).setup().get();
        AudioPickerFragment gallery = (AudioPickerFragment) picker.pagerAdapter.items.get(0);
        // Two rows are the leading row and gone.mp3.
        TestApp.waitUntil(() -> gallery.adapter.getCount() == 2, 10_000);
        // The source is deleted after it is listed, so the copy made on the tap cannot read it.
        assertTrue(gone.delete());
        gallery.listView.performItemClick(null, 1, 1);
        TestApp.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10_000);
        // The failed copy must show the trim failure message, start no tool and keep the picker
        // open.
        assertEquals(app.getString(R.string.trim_failure_dialog_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(picker.isFinishing());
    }

    public static void tap(FileBrowserFragment browser, String name) {
        ListView list = browser.listView;
        for (int i = 0; i < browser.adapter.getCount(); i++) {
            // Taps the first row whose file name matches exactly; if none does, the test fails
            // with the name.
            if (browser.adapter.itemAt(i).getName().equals(name)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    static void pressBack(SelectActivity picker) {
        // A down event followed by an up event, as a real key press sends, so the activity's back
        // handling runs.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static Intent waitForStart(Application app) {
        Intent[] started = new Intent[1];
        // The intent is kept inside the lambda because getNextStartedActivity removes it from
        // Robolectric's queue, so a second call would miss it.
        TestApp.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 10_000);
        return started[0];
    }

    static void assertTempCopyOf(File source, AudioItem item) throws Exception {
        File copy = new File(item.path);
        // The copy must sit directly in MusicEditorApplication.tempAudioFile, hold the source's
        // bytes, and report the source length as size.
        assertEquals(MusicEditorApplication.tempAudioFile.getAbsolutePath(), copy.getParent());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(source.length(), item.size);
    }
}
