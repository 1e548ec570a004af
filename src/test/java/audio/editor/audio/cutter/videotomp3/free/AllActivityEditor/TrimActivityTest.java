/*
 * Drives the basic and advanced trim screens end to end under Robolectric. Each step builds an
 * activity with an AUDIO extra, waits on a loading, success or saved flag with TestApp.waitUntil,
 * then clicks views and reads the latest dialog through ShadowDialog. The first test is one
 * ordered sequence: a normal trim and save, a failed load that hands the item to the advanced
 * screen, an advanced save whose name check sees the earlier cut.mp3, and an advanced save of the
 * unreadable file. Later steps depend on files that earlier steps wrote to the 10002 output
 * folder, so the steps cannot be reordered. The second test rotates the screen while a long load
 * is still running.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.dialog.CommonDialog;
import app.dialog.NameDialog;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import loader.FileLoadTask;
import testutil.TestApp;
import testutil.TestMedia;
import tools.ToolIds;

/**
 * Trim as a user does it: open a 10 s tone, nudge the markers, save under a name, find the cut in
 * my creations with the length red minus green; an unreadable file leads to the advanced trim,
 * which cuts 1.0 s..4.5 s of a 6 s tone into 3.5 s. Turning the phone while a 10-minute tone loads
 * leaves the old screen's result unused and the new screen loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimActivityTest {
    /**
     * Gives each test a fresh directory for the generated tones and the unreadable file, which is
     * deleted when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void trimSavesGreenToRedIntoTrimFolder() throws Exception {
        Application app = TestApp.app();
        // Storage access and the download directory are prepared before setup(), so the activity
        // starts with them in place.
        TestApp.grantStorage();
        TestApp.useDownloadDir();
        File tone = TestMedia.tone(tmp.getRoot(), "tone.mp3", 10);
        AudioItem item = new AudioItem();
        item.path = tone.getPath();
        item.title = "tone";
        item.name = "tone.mp3";
        // The 10000 ms duration matches the 10 s tone that TestMedia generated.
        item.duration = 10000;

        ActivityController<TrimActivity> controller = Robolectric.buildActivity(TrimActivity.class,
                new Intent(app, TrimActivity.class).putExtra("AUDIO", item)).setup();
        TrimActivity activity = controller.get();
        // The info text is read only after isLoading turns false, with up to 10 s allowed for the
        // load.
        TestApp.waitUntil(() -> !activity.isLoading, 10_000);
        String info = activity.infoView.getText().toString();
        // Passing info as the message puts the actual text in the failure report. The line must
        // start with the title and contain both 44100 and 64.
        assertTrue(info, info.startsWith("tone") && info.contains("44100") && info.contains("64"));

        // Green moves one step forward and red two steps back. The expected length is computed
        // from the positions these clicks leave, in seconds, so it holds whatever the step size
        // is.
        activity.findViewById(R.id.green_plus_view).performClick();
        activity.findViewById(R.id.red_minus_view).performClick();
        activity.findViewById(R.id.red_minus_view).performClick();
        double expected = activity.waveformView.pixelsToSeconds(activity.redPosition) - activity.waveformView.pixelsToSeconds(activity.greenPosition);

        activity.findViewById(R.id.save_view).performClick();
        NameDialog nameDialog = (NameDialog) ShadowDialog.getLatestDialog();
        // The name is edited only after the dialog reports valid. Clearing it and pressing OK must
        // keep the dialog open and show name_is_empty.
        TestApp.waitUntil(() -> nameDialog.valid, 5_000);
        nameDialog.nameView.setText("");
        nameDialog.findViewById(R.id.ok_view).performClick();
        assertTrue(nameDialog.isShowing());
        assertEquals(View.VISIBLE, nameDialog.errorView.getVisibility());
        assertEquals(app.getString(R.string.name_is_empty), nameDialog.errorView.getText().toString());
        nameDialog.nameView.setText("cut");
        nameDialog.findViewById(R.id.ok_view).performClick();

        // idleFor advances the main looper clock by 7 s, so work posted with a delay runs before
        // the started activity is read.
        TestApp.waitUntil(() -> activity.trimPresenter.success, 20_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        // The output is the typed name plus .mp3 in the trim folder, and its length must equal red
        // minus green within 0.1 s.
        File out = new File(ToolIds.outputPathFor(10002), "cut.mp3");
        assertEquals(expected, TestMedia.duration(out), 0.1);
        // Taking get(0) as the new cut relies on FileLoadTask mode 0 listing the newest file
        // first.
        List<?> creations = new FileLoadTask(ToolIds.outputPathFor(10002), 0).load();
        assertEquals(out.getAbsolutePath(), ((AudioItem) creations.get(0)).path);
        // The first screen is taken through its full lifecycle before the next screens start, so
        // later getLatestDialog calls see only their own dialogs.
        controller.pause().stop().destroy();

        // a file ffmpeg cannot read: failure dialog, whose OK opens the advanced trim with the item
        File bad = tmp.newFile("bad.mp3");
        // Plain text under an .mp3 name makes the load fail.
        java.nio.file.Files.write(bad.toPath(), "not audio".getBytes());
        TrimActivity failed = Robolectric.buildActivity(TrimActivity.class,
                new Intent(app, TrimActivity.class).putExtra("AUDIO", SaveSteps.item(bad, 0))).setup().get();
        TestApp.waitUntil(() -> !failed.isLoading, 10_000);
        // The latest dialog is the failure dialog shown once the load ends.
        CommonDialog failure = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.trim_failure_dialog_title), failure.titleView.getText().toString());
        failure.okView.performClick();
        // A single OK press both finishes the basic screen and starts the advanced one. The item
        // is checked by its path.
        assertTrue(failed.isFinishing());
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(TrimAdvancedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bad.getAbsolutePath(), ((AudioItem) next.getSerializableExtra("AUDIO")).path);

        // advanced trim of a 6 s tone, 1.0 s..4.5 s: a taken name is refused, the processing dialog
        // counts up, 3.5 s land in the trim folder; the unreadable file ends in "Save failed"
        TrimAdvancedActivity advanced = Robolectric.buildActivity(TrimAdvancedActivity.class, new Intent(app,
                TrimAdvancedActivity.class).putExtra("AUDIO", SaveSteps.item(TestMedia.tone(tmp.getRoot(), "six.mp3", 6), 6000))).setup().get();
        // The range is in milliseconds: 1000..4500 gives a 3.5 s cut.
        advanced.rangeSeekBar.setProgress(1000, 4500);
        advanced.findViewById(R.id.save_view).performClick();
        NameDialog advancedName = (NameDialog) ShadowDialog.getLatestDialog();
        TestApp.waitUntil(() -> advancedName.valid, 5_000);
        advancedName.nameView.setText("cut");
        // cut is already taken because the first part saved cut.mp3 into the same folder. The
        // error appears as soon as the name is typed, before OK is pressed.
        assertEquals(app.getString(R.string.name_already_exists), advancedName.errorView.getText().toString());
        advancedName.findViewById(R.id.ok_view).performClick();
        assertTrue(advancedName.isShowing());
        advancedName.nameView.setText("advanced");
        advancedName.findViewById(R.id.ok_view).performClick();
        // saved turns true when the file is written. The dialog text is then checked after a fixed
        // 3050 ms of looper time, and the next 4 s let it finish and start CreationActivity.
        TestApp.waitUntil(() -> advanced.binder.saved, 20_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3050));
        assertEquals("50% (00:01 / 00:03)", advanced.binder.progressDialog.progressView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        // FROM carries the same 10002 id that outputPathFor uses for the trim folder.
        assertEquals(10002, next.getIntExtra("FROM", 0));
        assertEquals(3.5, TestMedia.duration(new File(ToolIds.outputPathFor(10002), "advanced.mp3")), 0.1);

        TrimAdvancedActivity unreadable = Robolectric.buildActivity(TrimAdvancedActivity.class,
                new Intent(app, TrimAdvancedActivity.class).putExtra("AUDIO", SaveSteps.item(bad, 0))).setup().get();
        unreadable.findViewById(R.id.save_view).performClick();
        NameDialog badName = (NameDialog) ShadowDialog.getLatestDialog();
        TestApp.waitUntil(() -> badName.valid, 5_000);
        // OK is pressed without editing, so the dialog's proposed name is used.
        badName.findViewById(R.id.ok_view).performClick();
        TestApp.waitUntil(() -> "Save failed".equals(ShadowToast.getTextOfLatestToast()), 20_000);
        // A failed save must leave no file at the path the binder chose.
        assertFalse(new File(unreadable.binder.outputPath).exists());
    }
    @Test
    public void rotationDuringLoadReloadsOnTheNewScreen() throws Exception {
        Application app = TestApp.app();
        // A 600 s tone makes the load long enough to still be running when the configuration
        // changes.
        AudioItem item = SaveSteps.item(TestMedia.tone(tmp.getRoot(), "long.mp3", 600), 600000);
        ActivityController<TrimActivity> controller = Robolectric.buildActivity(TrimActivity.class,
                new Intent(app, TrimActivity.class).putExtra("AUDIO", item)).setup();
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Loading must still be in progress here; otherwise the rotation would not test the
        // mid-load case.
        assertTrue(controller.get().isLoading);
        controller.configurationChange(landscape);
        // After configurationChange, get() returns the recreated activity. The old screen's result
        // must not be what fills this one.
        TrimActivity rotated = controller.get();
        TestApp.waitUntil(() -> !rotated.isLoading, 10_000);
        // An extra 500 ms lets posted work run after loading ends, before the waveform and info
        // text are checked.
        TestApp.idle(500);
        assertTrue(rotated.isWaveformReady());
        assertTrue(rotated.infoView.getText().toString().contains("44100"));
    }
}
