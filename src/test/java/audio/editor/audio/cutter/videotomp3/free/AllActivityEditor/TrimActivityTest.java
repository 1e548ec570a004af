package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;

import app.dialog.NameDialog;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import loader.FileLoadTask;
import tools.ToolIds;

/**
 * Trim as a user does it: open a 10 s tone, nudge the markers, save under a name, find the cut in
 * my creations with the length red minus green.
 */
@RunWith(RobolectricTestRunner.class)
public class TrimActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void trimSavesGreenToRedIntoTrimFolder() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MusicEditorApplication.downloadDir = tmp.newFolder("download");
        File tone = new File(tmp.getRoot(), "tone.mp3");
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=10", "-metadata", "title=Tone", tone.getPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        AudioItem item = new AudioItem();
        item.path = tone.getPath();
        item.title = "tone";
        item.name = "tone.mp3";
        item.duration = 10000;

        ActivityController<TrimActivity> controller = Robolectric.buildActivity(TrimActivity.class,
                new Intent(app, TrimActivity.class).putExtra("AUDIO", item)).setup();
        TrimActivity activity = controller.get();
        for (int i = 0; i < 200 && activity.isLoading; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String info = activity.infoView.getText().toString();
        assertTrue(info, info.startsWith("Tone") && info.contains("44100") && info.contains("64"));

        activity.findViewById(R.id.green_plus_view).performClick();
        activity.findViewById(R.id.red_minus_view).performClick();
        activity.findViewById(R.id.red_minus_view).performClick();
        double expected = activity.waveformView.e(activity.redPosition) - activity.waveformView.e(activity.greenPosition);

        activity.findViewById(R.id.save_view).performClick();
        NameDialog nameDialog = (NameDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && !nameDialog.valid; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        nameDialog.nameView.setText("");
        nameDialog.findViewById(R.id.ok_view).performClick();
        assertTrue(nameDialog.isShowing());
        assertEquals(View.VISIBLE, nameDialog.errorView.getVisibility());
        assertEquals(app.getString(R.string.name_is_empty), nameDialog.errorView.getText().toString());
        nameDialog.nameView.setText("cut");
        nameDialog.findViewById(R.id.ok_view).performClick();

        File out = new File(ToolIds.outputPathFor(10002), "cut.mp3");
        for (int i = 0; i < 200 && !activity.trimPresenter.success; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(out.exists());
        double duration = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out.getPath()));
        assertEquals(expected, duration, 0.1);
        List<?> creations = new FileLoadTask(ToolIds.outputPathFor(10002), 0).load();
        assertEquals(out.getAbsolutePath(), ((AudioItem) creations.get(0)).path);
        controller.pause().stop().destroy();
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line);
            }
        }
        assertEquals(output.toString(), 0, process.waitFor());
        return output.toString().trim();
    }
}
