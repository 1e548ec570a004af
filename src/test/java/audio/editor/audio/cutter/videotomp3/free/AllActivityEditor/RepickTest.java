/*
 * Checks that the Convert, Trim and Tag editors each take a new file picked while they are open
 * and then save that file. Each editor is exercised with one pick from the gallery tab and one
 * from the file browser. Setup writes tones of 3, 4 and 5 s into a Music folder and registers only
 * a and b in a fake media store. The three editors run one after another from copies of one
 * starting intent. repick builds a real SelectActivity from the intent each editor starts, so the
 * whole pick path runs.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.base.AudioPickerFragment;
import app.base.AudioSelectFragment;
import app.base.PickAudioTest;
import app.dialog.NameDialog;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import browser.FileBrowserFragment;
import testutil.FakeMediaStore;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * Changing the audio from inside Convert, Trim and Tag: "select audio", then a pick from the
 * gallery and, again, one from the file browser each replace the shown file; each then saves
 * the new file.
 */
@RunWith(RobolectricTestRunner.class)
public class RepickTest {
    /**
     * The application whose started activities repick inspects.
     */
    Application app;
    /**
     * The folder repick sends the file browser to.
     */
    File music;

    @Test
    public void galleryAndBrowserPicksReachTheOpenEditor() throws Exception {
        app = TestApp.app();
        TestApp.grantStorage();
        TestApp.useDownloadDir();
        music = new File(TestApp.externalDir(), "Music");
        File a = TestMedia.tone(music, "a.mp3", 3);
        File b = TestMedia.tone(music, "b.mp3", 4, 550);
        File c = TestMedia.tone(music, "c.mp3", 5, 660);
        // c is never added to the store, so it is reached only through the file browser.
        FakeMediaStore store = FakeMediaStore.install();
        store.addAudio(a);
        store.addAudio(b);
        // Every editor opens on a; each copy of this intent only has its class changed, so the
        // AUDIO extra is the same for all three.
        Intent open = new Intent().putExtra("AUDIO", SaveSteps.item(a, 3000));

        ConvertActivity convert = Robolectric.buildActivity(ConvertActivity.class,
                new Intent(open).setClass(app, ConvertActivity.class)).setup().get();
        repick(convert, 20004, "b", null);
        assertEquals("b", convert.binder.audio.title);
        // After a gallery pick the shown path lies under the app's temp audio folder rather than
        // the Music folder.
        assertTrue(convert.pathTextView.getText().toString().contains(MusicEditorApplication.tempAudioFile.getPath()));
        repick(convert, 20004, null, "c.mp3");
        assertEquals("c", convert.binder.audio.title);
        // c lasts 5 s, shown as 00:05.
        assertTrue(convert.durationTextView.getText().toString().contains("00:05"));
        File saved = SaveSteps.save(convert, () -> convert.saveController, "converted", 10004);
        // The saved file has c's 5 s, so the save used the last pick and not the file the screen
        // opened with.
        assertEquals(5.0, TestMedia.duration(saved), 0.2);

        ActivityController<TrimActivity> trimController = Robolectric.buildActivity(TrimActivity.class,
                new Intent(open).setClass(app, TrimActivity.class)).setup();
        TrimActivity trim = trimController.get();
        // Lets the first load finish before repicking.
        TestApp.waitUntil(() -> !trim.isLoading, 20_000);
        repick(trim, 20002, "b", null);
        // Also waits for the presenter to hold b, since isLoading alone can already be false
        // before the new file's load has begun.
        TestApp.waitUntil(() -> !trim.isLoading && "b".equals(trim.trimPresenter.audioItem.title), 20_000);
        // maxPosition is in pixels; converting it gives b's 4 s, so the waveform was rebuilt for
        // the new file.
        assertEquals(4.0, trim.waveformView.pixelsToSeconds(trim.maxPosition), 0.2);
        repick(trim, 20002, null, "c.mp3");
        TestApp.waitUntil(() -> !trim.isLoading && "c".equals(trim.trimPresenter.audioItem.title), 20_000);
        assertEquals(5.0, trim.waveformView.pixelsToSeconds(trim.maxPosition), 0.2);
        assertTrue(trim.infoView.getText().toString().startsWith("c,"));
        // The expected saved length is the span between the green and red markers, each converted
        // from pixels to seconds.
        double cut = trim.waveformView.pixelsToSeconds(trim.redPosition) - trim.waveformView.pixelsToSeconds(trim.greenPosition);
        assertEquals(cut, TestMedia.duration(SaveSteps.save(trim, () -> trim.trimPresenter, "trimmed", 10002)), 0.1);
        // Tears down the trim screen before the tag screen is opened.
        trimController.pause().stop().destroy();

        TagActivity tag = Robolectric.buildActivity(TagActivity.class,
                new Intent(open).setClass(app, TagActivity.class)).setup().get();
        // Waits until the first file's title has reached the field.
        TestApp.waitUntil(() -> "a".equals(tag.titleEditText.getText().toString()), 20_000);
        repick(tag, 20008, "b", null);
        TestApp.waitUntil(() -> "b".equals(tag.titleEditText.getText().toString()), 20_000);
        repick(tag, 20008, null, "c.mp3");
        TestApp.waitUntil(() -> "c".equals(tag.titleEditText.getText().toString()), 20_000);
        tag.findViewById(R.id.save_view).performClick();
        NameDialog nameDialog = (NameDialog) ShadowDialog.getLatestDialog();
        TestApp.waitUntil(() -> nameDialog.valid, 5_000);
        nameDialog.findViewById(R.id.ok_view).performClick();
        // Tag saves through its loader, not a SaveController, so SaveSteps.save does not fit and
        // the save steps are done by hand.
        TestApp.waitUntil(() -> tag.loader.saved, 20_000);
        File tagged = new File(tag.loader.outputPath);
        assertEquals(5.0, TestMedia.duration(tagged), 0.2);
        // The written title is c, so the tags came from the last pick.
        assertEquals("c", TestMedia.probe(tagged, "format_tags=title").trim());
    }

    /** select audio -> picker with the editor's code -> pick by gallery title or by file name. */
    void repick(Activity editor, int code, String galleryTitle, String fileName) {
        // Cleared so that the intent read next is the one this click starts, not one left from an
        // earlier pick.
        shadowOf(app).clearNextStartedActivities();
        editor.findViewById(R.id.select_audio_view).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Each editor passes its own code in FROM, which the picker is later built with.
        assertEquals(code, intent.getIntExtra("FROM", 0));
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
        if (galleryTitle != null) {
            AudioPickerFragment gallery = (AudioPickerFragment) picker.pagerAdapter.items.get(0);
            // Waits for the gallery list to hold three entries before choosing one.
            TestApp.waitUntil(() -> gallery.adapter.getCount() == 3, 10_000);
            // Only rows 1 and 2 are considered: if row 1's title is not the wanted one, row 2 is
            // taken. For example, when asking for b while row 1 holds a, row 2 is clicked.
            int row = gallery.adapter.getItem(1).title.equals(galleryTitle) ? 1 : 2;
            // The row view is not needed here, so null is passed; the row index is given as both
            // position and id.
            gallery.listView.performItemClick(null, row, row);
        } else {
            // Switches to the second tab, which holds the file browser.
            picker.viewPager.setCurrentItem(1);
            FileBrowserFragment browser = ((AudioSelectFragment) picker.pagerAdapter.items.get(1)).navigator.fileBrowser;
            // The browser's adapter may still be null right after the tab is shown, so both
            // conditions are checked.
            TestApp.waitUntil(() -> browser.adapter != null && browser.adapter.getCount() > 0, 5_000);
            // Moves the browser straight to the Music folder, where the tones were written.
            browser.pathBar.cd(music.getAbsolutePath());
            PickAudioTest.tap(browser, fileName);
        }
        // A pick finishes the picker. The wait stops there, and the looper is then idled briefly
        // so the result can reach the editor.
        TestApp.waitUntil(picker::isFinishing, 10_000);
        TestApp.idle(50);
    }
}
