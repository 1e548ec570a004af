/*
 * Robolectric end-to-end test of the merge and mix pickers over the shared CreationStore. Three
 * tones are generated; two are registered in the fake media store and one is reachable only
 * through the file browser. Picks are made by tapping list rows, and each step waits on the store
 * count before checking the Next label and the picks panel. It then checks the tool intents, and
 * checks that destroying or reopening a picker leaves zero picks.
 */
package app.base;

import static org.junit.Assert.assertEquals;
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
import java.util.List;

import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MergeActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MixActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SelectActivity;
import audio.editor.audio.cutter.videotomp3.free.R;
import browser.FileBrowserFragment;
import store.CreationStore;
import testutil.FakeMediaStore;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * Merge and mix picks as a new user makes them from both tabs: the count on Next and the picks
 * panel follow each pick, a pick can be removed, mix refuses a third, Next hands the picks in
 * order to the tool, and a new picker starts at 0.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeMixSelectionTest {

    @Test
    public void picksAreCountedAndHandedOn() throws Exception {
        Application app = TestApp.app();
        CreationStore.getInstance().selectedAudios.clear(); // a new process starts with no picks
        TestApp.grantStorage();
        TestApp.useDownloadDir();
        File music = new File(TestApp.externalDir(), "Music");
        File a = TestMedia.tone(music, "a.mp3", 2);
        File b = TestMedia.tone(music, "b.mp3", 2, 550);
        File c = TestMedia.tone(music, "c.mp3", 2, 660);
        FakeMediaStore store = FakeMediaStore.install();
        store.addAudio(a);
        // c is not added to the media store, so the gallery lists only a and b, and c must come
        // from the file browser tab.
        store.addAudio(b);

        // Merge: a and b from the gallery, c from the file browser.
        ActivityController<SelectActivity> merge = open(app, 10003);
        SelectActivity picker = merge.get();
        AudioPickerFragment gallery = (AudioPickerFragment) picker.pagerAdapter.items.get(0);
        // Three rows are one leading row plus a and b, which is why pickFromGallery looks only at
        // rows 1 and 2.
        TestApp.waitUntil(() -> gallery.adapter.getCount() == 3, 10_000);
        pickFromGallery(picker, gallery, "a", 1);
        pickFromGallery(picker, gallery, "b", 2);
        picker.viewPager.setCurrentItem(1);
        // The second tab's file browser is reached through the fragment's navigator.
        FileBrowserFragment browser = ((AudioSelectFragment) picker.pagerAdapter.items.get(1)).navigator.fileBrowser;
        TestApp.waitUntil(() -> browser.adapter != null && browser.adapter.getCount() > 0, 5_000);
        PickAudioTest.tap(browser, "Music");
        PickAudioTest.tap(browser, "c.mp3");
        // The browser pick is awaited on the store count before the label and panel are read.
        TestApp.waitUntil(() -> CreationStore.getInstance().count() == 3, 10_000);
        assertEquals("Next (3)", picker.nextView.getText().toString());
        LinearLayout panel = picker.findViewById(R.id.selected_audio_list);
        assertEquals(3, panel.getChildCount());

        picker.nextView.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MergeActivity.class.getName(), next.getComponent().getClassName());
        // Titles come back in pick order from the "AUDIO_LIST" extra.
        assertEquals(List.of("a", "b", "c"), titles(next));
        assertTrue(picker.isFinishing());
        merge.pause().stop().destroy();
        // Destroying the merge picker must empty the shared store, so the mix picker below starts
        // at 0.
        assertEquals(0, CreationStore.getInstance().count());

        // Mix: two picks, a third is refused; one can be removed again.
        ActivityController<SelectActivity> mix = open(app, 10006);
        picker = mix.get();
        AudioPickerFragment mixGallery = (AudioPickerFragment) picker.pagerAdapter.items.get(0);
        assertEquals("Next (0)", picker.nextView.getText().toString());
        TestApp.waitUntil(() -> mixGallery.adapter.getCount() == 3, 10_000);
        pickFromGallery(picker, mixGallery, "a", 1);
        pickFromGallery(picker, mixGallery, "b", 2);
        // Uses the same row lookup as pickFromGallery: tapping a again is a third pick, which must
        // be refused with the maximum-two toast and leave the count at 2.
        int row = mixGallery.adapter.getItem(1).title.equals("a") ? 1 : 2;
        mixGallery.listView.performItemClick(null, row, row);
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null, 10_000);
        assertEquals(picker.getString(R.string.select_mix_maximum_two_audio), ShadowToast.getTextOfLatestToast());
        assertEquals(2, CreationStore.getInstance().count());
        assertEquals("Next (2)", picker.nextView.getText().toString());

        panel = picker.findViewById(R.id.selected_audio_list);
        // Removing the second panel entry, b, drops the count from 2 to 1 and the panel to one
        // child.
        panel.getChildAt(1).findViewById(R.id.selected_remove_view).performClick();
        TestApp.idle(50);
        assertEquals("Next (1)", picker.nextView.getText().toString());
        assertEquals(1, panel.getChildCount());
        pickFromGallery(picker, mixGallery, "b", 2);
        // Index 1 is b picked again, which must again be a temp copy of b's bytes.
        PickAudioTest.assertTempCopyOf(b, CreationStore.getInstance().selectedAudios.get(1)); // the same row again

        picker.nextView.performClick();
        next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MixActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of("a", "b"), titles(next));
        mix.pause().stop().destroy();

        // A fresh mix picker must start at zero even though the previous one handed on a and b.
        picker = open(app, 10006).get();
        assertEquals("Next (0)", picker.nextView.getText().toString());
        assertEquals(0, CreationStore.getInstance().count());
    }

    /**
     * setup() runs the activity to resumed; "FROM" carries the tool id, 10003 for merge and 10006
     * for mix.
     */
    static ActivityController<SelectActivity> open(Application app, int from) {
        return Robolectric.buildActivity(SelectActivity.class,
                new Intent(app, SelectActivity.class).putExtra("FROM", from)).setup();
    }

    static void pickFromGallery(SelectActivity picker, AudioPickerFragment gallery, String title, int expectedCount) {
        // The wanted title is in row 1 or row 2; for example, if row 1 is "a", picking "b" taps
        // row 2.
        int row = gallery.adapter.getItem(1).title.equals(title) ? 1 : 2;
        gallery.listView.performItemClick(null, row, row);
        TestApp.waitUntil(() -> CreationStore.getInstance().count() == expectedCount, 10_000);
        // The short idle lets the Next label catch up with the store count before it is checked.
        TestApp.idle(20);
        assertEquals("Next (" + expectedCount + ")", picker.nextView.getText().toString());
    }

    @SuppressWarnings("unchecked")
    static List<String> titles(Intent intent) {
        List<String> titles = new ArrayList<>();
        for (AudioItem item : (List<AudioItem>) intent.getSerializableExtra("AUDIO_LIST")) {
            titles.add(item.title);
        }
        return titles;
    }
}
