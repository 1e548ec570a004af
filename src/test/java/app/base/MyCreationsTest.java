/*
 * Robolectric end-to-end test of the my creations screen. Tone files are generated in the Trim and
 * Split output folders, the screen is opened as if from each tool, and each action is driven
 * through a row's play button or its more dialog. It checks list order, the play dialog, set-as
 * with write-settings denied and allowed, the share intent, the details text, single delete and
 * delete all. The fake media store supplies the content URIs the app is expected to use.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import app.dialog.AudioPlayDialog;
import app.dialog.CommonDialog;
import app.dialog.CreationMoreDialog;
import app.dialog.SetAsDialog;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CreationActivity;
import audio.editor.audio.cutter.videotomp3.free.R;
import testutil.FakeMediaStore;
import testutil.TestApp;
import testutil.TestMedia;
import tools.ToolIds;

/**
 * My creations after two trims and one split (two parts): each tab lists its tool's files newest
 * first; play, set as ringtone, share, delete, delete all and details act on the chosen file.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {

    @Test
    public void listsPlaysSetsSharesDeletes() throws Exception {
        Application app = TestApp.app();
        TestApp.grantStorage();
        TestApp.useDownloadDir();
        FakeMediaStore store = FakeMediaStore.install();
        // outputPathFor also creates the folders, so the tones can be written straight into them.
        File trims = new File(ToolIds.outputPathFor(10002));
        File splits = new File(ToolIds.outputPathFor(10009));
        File trim1 = TestMedia.tone(trims, "trim one.mp3", 3);
        File trim2 = TestMedia.tone(trims, "trim two.mp3", 5);
        // trim1 is made a minute older, so "trim two" is newest in row 1 and "trim one" follows in
        // row 2.
        trim1.setLastModified(System.currentTimeMillis() - 60_000);
        TestMedia.tone(splits, "part 1.mp3", 2);
        TestMedia.tone(splits, "part 2.mp3", 2);

        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class,
                new Intent(app, CreationActivity.class).putExtra("FROM", 10002)).setup().get();
        // Opened with FROM 10002, the current page must be the Trim tab.
        CreationOption trimTab = (CreationOption) activity.pagerAdapter.items.get(activity.viewPager.getCurrentItem());
        assertEquals(10002, trimTab.getToolId());
        // Three rows are one leading row plus the two trims; rows 1 and 2 hold the files.
        TestApp.waitUntil(() -> trimTab.adapter.getCount() == 3, 10_000);
        assertEquals("trim two", trimTab.adapter.getItem(1).title);
        assertEquals("trim one", trimTab.adapter.getItem(2).title);

        // Play: the dialog shows the title and the duration.
        View row = row(trimTab, 2);
        row.findViewById(R.id.play_view).performClick();
        TestApp.idle(50);
        AudioPlayDialog play = (AudioPlayDialog) ShadowDialog.getLatestDialog();
        assertEquals("trim one", play.titleView.getText().toString());
        // The tone lasts 3 s, so the seek bar max must be 3000 ms, within 100 ms.
        assertEquals(3000, play.seekBar.getMax(), 100);
        TestApp.idle(50);
        assertTrue(play.isShowing());
        // Advancing the main looper 4 s, past the 3 s tone, must end playback and close the
        // dialog.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertFalse(play.isShowing());

        // Set as: nothing without write-settings; with it, each option sets its own sound.
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // With the write-settings app op denied, set-as must leave the default ringtone unset.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        setAs(trimTab, 2, R.id.ringtone_view);
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Row 2 is trim1 and row 1 is trim2, so ringtone and alarm get trim1's URI and
        // notification gets trim2's.
        setAs(trimTab, 2, R.id.ringtone_view);
        setAs(trimTab, 1, R.id.notification_view);
        setAs(trimTab, 2, R.id.alarm_tone_view);
        assertEquals(uriOf(store, trim1), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals(uriOf(store, trim2), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION));
        assertEquals(uriOf(store, trim1), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));

        // Share: a chooser around ACTION_SEND with the file's media store entry, readable by the receiver.
        more(trimTab, 2).findViewById(R.id.share_view).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uriOf(store, trim1), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Details: title, duration, size, path.
        more(trimTab, 1).findViewById(R.id.details_view).performClick();
        CommonDialog details = (CommonDialog) ShadowDialog.getLatestDialog();
        String text = details.messageView.getText().toString();
        assertTrue(text, text.contains("trim two") && text.contains(trim2.getAbsolutePath()));
        // "\n \n" separates four blocks: title, duration, size and path.
        assertEquals(4, text.split("\n \n").length);
        details.dismiss();

        // Delete one: the file and its row go.
        more(trimTab, 2).findViewById(R.id.delete_view).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).okView.performClick();
        TestApp.idle(50);
        assertFalse(trim1.exists());
        assertTrue(trim2.exists());
        // Two rows remain: the leading row and trim two.
        assertEquals(2, trimTab.adapter.getCount());

        // Opened after a split, the split tab is selected; it lists both parts; delete all empties it.
        activity = Robolectric.buildActivity(CreationActivity.class,
                new Intent(app, CreationActivity.class).putExtra("FROM", 10009)).setup().get();
        CreationOption splitTab = (CreationOption) activity.pagerAdapter.items.get(activity.viewPager.getCurrentItem());
        assertEquals(10009, splitTab.getToolId());
        // The adapter may still be null right after the page is created; three rows are the
        // leading row plus both parts.
        TestApp.waitUntil(() -> splitTab.adapter != null && splitTab.adapter.getCount() == 3, 10_000);
        more(splitTab, 1).findViewById(R.id.delete_all_view).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).okView.performClick();
        TestApp.waitUntil(() -> splitTab.adapter.getCount() == 1, 10_000);
        // Delete all must empty the Split folder on disk and leave trim2, in the Trim folder,
        // alone.
        assertEquals(0, splits.listFiles().length);
        assertTrue(trim2.exists());
    }

    static void setAs(CreationOption tab, int position, int option) {
        // Goes from the row's more dialog to the set-as view, then taps the chosen option inside
        // SetAsDialog.
        more(tab, position).findViewById(R.id.set_as_ringtone_and_more_view).performClick();
        ((SetAsDialog) ShadowDialog.getLatestDialog()).findViewById(option).performClick();
    }

    static Uri uriOf(FakeMediaStore store, File file) {
        Map<String, Object> entry = store.find("audio", file.getAbsolutePath());
        return Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(entry.get(MediaStore.MediaColumns._ID)));
    }

    static View row(CreationOption tab, int position) {
        ListView list = tab.listView;
        // Builds a fresh row view from the adapter, so it works whether or not the list has laid
        // that row out.
        return tab.adapter.getView(position, null, list);
    }

    static Dialog more(CreationOption tab, int position) {
        row(tab, position).findViewById(R.id.more_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Every more-button click must open a CreationMoreDialog before its option views are used.
        assertTrue(dialog instanceof CreationMoreDialog);
        return dialog;
    }
}
