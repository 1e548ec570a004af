package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
 * which cuts 3.0 s..7.0 s into 4.0 s.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void trimSavesGreenToRedIntoTrimFolder() throws Exception {
        Application app = TestApp.app();
        TestApp.grantStorage();
        TestApp.useDownloadDir();
        File tone = TestMedia.tone(tmp.getRoot(), "tone.mp3", 10);
        AudioItem item = new AudioItem();
        item.path = tone.getPath();
        item.title = "tone";
        item.name = "tone.mp3";
        item.duration = 10000;

        ActivityController<TrimActivity> controller = Robolectric.buildActivity(TrimActivity.class,
                new Intent(app, TrimActivity.class).putExtra("AUDIO", item)).setup();
        TrimActivity activity = controller.get();
        TestApp.waitUntil(() -> !activity.isLoading, 10_000);
        String info = activity.infoView.getText().toString();
        assertTrue(info, info.startsWith("tone") && info.contains("44100") && info.contains("64"));

        activity.findViewById(R.id.green_plus_view).performClick();
        activity.findViewById(R.id.red_minus_view).performClick();
        activity.findViewById(R.id.red_minus_view).performClick();
        double expected = activity.waveformView.e(activity.redPosition) - activity.waveformView.e(activity.greenPosition);

        activity.findViewById(R.id.save_view).performClick();
        NameDialog nameDialog = (NameDialog) ShadowDialog.getLatestDialog();
        TestApp.waitUntil(() -> nameDialog.valid, 5_000);
        nameDialog.nameView.setText("");
        nameDialog.findViewById(R.id.ok_view).performClick();
        assertTrue(nameDialog.isShowing());
        assertEquals(View.VISIBLE, nameDialog.errorView.getVisibility());
        assertEquals(app.getString(R.string.name_is_empty), nameDialog.errorView.getText().toString());
        nameDialog.nameView.setText("cut");
        nameDialog.findViewById(R.id.ok_view).performClick();

        TestApp.waitUntil(() -> activity.trimPresenter.success, 20_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        File out = new File(ToolIds.outputPathFor(10002), "cut.mp3");
        assertEquals(expected, TestMedia.duration(out), 0.1);
        List<?> creations = new FileLoadTask(ToolIds.outputPathFor(10002), 0).load();
        assertEquals(out.getAbsolutePath(), ((AudioItem) creations.get(0)).path);
        controller.pause().stop().destroy();

        // a file ffmpeg cannot read: failure dialog, whose OK opens the advanced trim with the item
        File bad = tmp.newFile("bad.mp3");
        java.nio.file.Files.write(bad.toPath(), "not audio".getBytes());
        TrimActivity failed = Robolectric.buildActivity(TrimActivity.class,
                new Intent(app, TrimActivity.class).putExtra("AUDIO", SaveSteps.item(bad, 0))).setup().get();
        TestApp.waitUntil(() -> !failed.isLoading, 10_000);
        CommonDialog failure = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.trim_failure_dialog_title), failure.titleView.getText().toString());
        failure.okView.performClick();
        assertTrue(failed.isFinishing());
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(TrimAdvancedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bad.getAbsolutePath(), ((AudioItem) next.getSerializableExtra("AUDIO")).path);

        // advanced trim of the 10 s tone: 30%..70% = 3.0 s..7.0 s gives 4.0 s
        TrimAdvancedActivity advanced = Robolectric.buildActivity(TrimAdvancedActivity.class,
                new Intent(app, TrimAdvancedActivity.class).putExtra("AUDIO", item)).setup().get();
        assertEquals(3000, advanced.startPosition());
        assertEquals(7000, advanced.endPosition());
        assertEquals(4.0, TestMedia.duration(SaveSteps.save(advanced, () -> advanced.save, "advanced", 10002)), 0.1);
    }
}
