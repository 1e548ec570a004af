/*
 * Drives the audio picker through SelectActivity and checks its pick limits against the shared
 * CreationStore. The first test reuses one fake media store with three tones across three pickers
 * in turn: a lone pick refused by Next, merge's add flow where gallery picks and panel removals
 * flow straight into MergeActivity's list, and a file-browser mix capped at two. Because
 * CreationStore is a process-wide singleton, the test clears it and resets toasts between sections
 * so each starts from no picks. The second test grows the store file by file and reopens the
 * gallery to count its placeholder rows.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.item.PlaceholderItem;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MergeActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SelectActivity;
import audio.editor.audio.cutter.videotomp3.free.R;
import browser.FileBrowserFragment;
import loader.FileLoadTask;
import store.CreationStore;
import testutil.FakeMediaStore;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * Picker rules: merge "add" (20003) takes every gallery pick into the open merge list, a pick
 * removed in the panel leaves it again, mix stops
 * at two in the file browser too, Next needs two picks; the gallery's second ad row comes only
 * after ten files.
 */
@RunWith(RobolectricTestRunner.class)
public class PickRulesTest {

    @Test
    public void mergeAddIsUnlimitedMixStopsAtTwoInBothTabs() throws Exception {
        Application app = TestApp.app();
        CreationStore.getInstance().selectedAudios.clear(); // a new process starts with no picks
        TestApp.grantStorage();
        TestApp.useDownloadDir();
        File music = new File(TestApp.externalDir(), "Music");
        FakeMediaStore store = FakeMediaStore.install();
        ArrayList<AudioItem> picks = new ArrayList<>();
        // Three one-unit tones a, b and c are written under Music, registered with the fake store,
        // and kept as AudioItems for seeding the merge list and the lone pick.
        for (String name : new String[]{"a", "b", "c"}) {
            File tone = TestMedia.tone(music, name + ".mp3", 1);
            store.addAudio(tone);
            picks.add(FileLoadTask.toAudioItem(tone));
        }

        // Next with one pick: the toast, the picker stays.
        SelectActivity picker = MergeMixSelectionTest.open(app, 10003).get();
        // The pick goes straight into the store rather than through a row tap, so only the Next
        // rule is under test here.
        CreationStore.getInstance().add(picks.get(0));
        picker.nextView.performClick();
        assertEquals(picker.getString(R.string.select_merge_at_least_two), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // No started activity means Next opened nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());
        // Back must close the picker, and the clear and toast reset below stop this section's pick
        // and toast from leaking into the merge checks at the null-toast assert.
        picker.findViewById(R.id.back_view).performClick();
        assertTrue(picker.isFinishing());
        CreationStore.getInstance().selectedAudios.clear();
        ShadowToast.reset();

        // Merge's add button: three gallery picks all join the merge list.
        MergeActivity merge = Robolectric.buildActivity(MergeActivity.class,
                new Intent(app, MergeActivity.class).putExtra("AUDIO_LIST", new ArrayList<>(picks.subList(0, 2)))).setup().get();
        merge.findViewById(R.id.add_view).performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(20003, add.getIntExtra("FROM", 0));
        // The picker is built from the captured intent so it receives the FROM 20003 extra that
        // selects add mode.
        ActivityController<SelectActivity> adding = Robolectric.buildActivity(SelectActivity.class, add).setup();
        picker = adding.get();
        AudioPickerFragment gallery = (AudioPickerFragment) picker.pagerAdapter.items.get(0);
        // Four rows are three tones plus the placeholder row at 0, so rows 1 to 3 hold the audio.
        TestApp.waitUntil(() -> gallery.adapter.getCount() == 4, 10_000);
        for (int row = 1; row <= 3; row++) {
            gallery.listView.performItemClick(null, row, row);
            // The lambda needs an effectively final copy of the loop counter; each tap must
            // register before the next so counts go 1, 2, 3.
            int count = row;
            TestApp.waitUntil(() -> CreationStore.getInstance().count() == count, 10_000);
        }
        // No toast at all means no limit message fired for three picks in add mode.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(5, merge.taskController.items.size());
        // A pick taken out in the panel leaves the merge list.
        LinearLayout panel = picker.findViewById(R.id.selected_audio_list);
        // The panel's second child is expected to show the store's second pick, so removing it
        // there must drop exactly that item from the merge list, 5 to 4.
        AudioItem second = CreationStore.getInstance().selectedAudios.get(1);
        panel.getChildAt(1).findViewById(R.id.selected_remove_view).performClick();
        assertEquals(4, merge.taskController.items.size());
        assertFalse(merge.taskController.items.contains(second));
        // The add picker runs through pause, stop and destroy before the mix picker opens.
        adding.pause().stop().destroy();

        // Mix from the file browser: the third pick is refused.
        picker = MergeMixSelectionTest.open(app, 10006).get();
        // Page 1 is the file-browser tab; page 0 is the gallery.
        picker.viewPager.setCurrentItem(1);
        FileBrowserFragment browser = ((AudioSelectFragment) picker.pagerAdapter.items.get(1)).navigator.fileBrowser;
        // The browser's adapter is created and filled asynchronously, so the test waits for a
        // non-null, non-empty listing before tapping.
        TestApp.waitUntil(() -> browser.adapter != null && browser.adapter.getCount() > 0, 5_000);
        PickAudioTest.tap(browser, "Music");
        for (String name : new String[]{"a.mp3", "b.mp3", "c.mp3"}) {
            PickAudioTest.tap(browser, name);
            // A pause after each tap lets the pick settle, so the refusal on c is seen after a and
            // b are counted.
            TestApp.idle(300);
        }
        assertEquals(picker.getString(R.string.select_mix_maximum_two_audio), ShadowToast.getTextOfLatestToast());
        assertEquals(2, CreationStore.getInstance().count());
        // The Next label carries the pick count in parentheses.
        assertEquals("Next (2)", picker.nextView.getText().toString());
    }

    @Test
    public void secondAdRowOnlyAfterTenFiles() throws Exception {
        Application app = TestApp.app();
        TestApp.grantStorage();
        File music = new File(TestApp.externalDir(), "Music");
        FakeMediaStore store = FakeMediaStore.install();
        // One tone is generated and then copied to t1 to t9, giving ten files with the same
        // content.
        File tone = TestMedia.tone(music, "t0.mp3", 1);
        store.addAudio(tone);
        for (int i = 1; i < 10; i++) {
            File copy = new File(music, "t" + i + ".mp3");
            java.nio.file.Files.copy(tone.toPath(), copy.toPath());
            store.addAudio(copy);
            // Only nine files (i = 8) and ten files (i = 9) are checked, the two sides of the
            // second placeholder row.
            if (i >= 8) {
                // 9 files: one ad row (10 rows); 10 files: ad rows at 0 and 10 (12 rows).
                AudioPickerFragment gallery = (AudioPickerFragment) MergeMixSelectionTest.open(app, 10004).get().pagerAdapter.items.get(0);
                int rows = i == 8 ? 10 : 12;
                TestApp.waitUntil(() -> gallery.adapter.getCount() == rows, 10_000);
                assertTrue(gallery.adapter.items.get(0) instanceof PlaceholderItem);
                // With ten files, row 10 is the second placeholder, rows 1 to 9 hold nine files
                // and row 11 the tenth, totalling 12.
                assertTrue(i == 8 || gallery.adapter.items.get(10) instanceof PlaceholderItem);
            }
        }
    }
}
