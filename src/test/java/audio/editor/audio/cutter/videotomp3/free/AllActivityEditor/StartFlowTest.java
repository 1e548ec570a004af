/*
 * Walks the start-up path on a 360 by 640 dp screen with native graphics. It first reruns the
 * application's onCreate to check the first-launch time and the MIME table. It then drives the
 * splash screen, the storage prompt, the launcher and its exit dialog, each stage built from the
 * intent the previous one started. Storage is granted only after the first Start tap, so the
 * denied and granted cases run in that order. screenshot writes PNGs of the splash and the
 * launcher.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import mime.MimeTypes;
import prefs.Preferences;
import testutil.TestApp;

/**
 * Start as a user does it: the app starts, the splash swaps its spinner for Start after 4 s,
 * Start asks for storage first, then cleans the temp folder and opens the launcher with its 14
 * tiles; back there asks before leaving.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartFlowTest {

    @Test
    public void splashStartOpensLauncher() throws Exception {
        MusicEditorApplication app = (MusicEditorApplication) TestApp.app();
        // FIRST_LAUNCH was already stored when the test application started; running onCreate
        // again must leave it as it was.
        long firstLaunch = Preferences.get(app).getLong("FIRST_LAUNCH", -1);
        assertTrue(firstLaunch > 0);
        // Clearing the table forces the repeated onCreate to load it again, which is what the size
        // check below measures.
        MimeTypes.entries = null;
        app.onCreate();
        assertEquals(firstLaunch, Preferences.get(app).getLong("FIRST_LAUNCH", -1));
        // Every <type> of res/xml/mimetypes.xml is read; file names match in any case.
        String xml = new String(Files.readAllBytes(new File("src/main/res/xml/mimetypes.xml").toPath()));
        // Splitting on "<type " gives one more piece than there are matches, hence the minus one.
        assertEquals(xml.split("<type ").length - 1, MimeTypes.entries.size());
        assertEquals("audio/mpeg", MimeTypes.entries.get(".mp3"));
        assertTrue(MimeTypes.isAudio("Song.FLAC"));
        assertEquals("video/mp4", MimeTypes.getMimeType("clip.MP4"));
        assertFalse(MimeTypes.isAudio("clip.mp4"));

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = splash.get();
        assertEquals(View.VISIBLE, activity.spinKitView.getVisibility());
        assertEquals(View.GONE, activity.startButton.getVisibility());
        // Idling exactly 4000 ms checks the swap at the splash delay itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.GONE, activity.spinKitView.getVisibility());
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());
        screenshot(activity, "splash");

        // Without storage permission Start only asks (request 123) and stays.
        activity.startButton.performClick();
        // Start only asks with code 123; the request appears as one started REQUEST_PERMISSIONS
        // intent and nothing after it.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        TestApp.grantStorage();
        // A file left in the temp folder before Start must be gone after it, which shows the
        // folder is emptied.
        File temp = MusicEditorApplication.tempAudioFile;
        temp.mkdirs();
        File leftover = new File(temp, "old.mp3");
        assertTrue(leftover.createNewFile());
        activity.startButton.performClick();
        assertFalse(leftover.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The launcher is built from the very intent the splash started.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        int[] tiles = {R.id.MyAudioCreation, R.id.TrimAudioEditor, R.id.MergeAudioEditor, R.id.AudioConvertEditor,
                R.id.VideotoAudioEditor, R.id.MixAudioEditor, R.id.CompressAudioEditor, R.id.TagEditAudioEditor,
                R.id.SplitAudioEditor, R.id.ReverseAudioEditor, R.id.SpeedAudioEditor, R.id.RemovePartAudioEditor,
                R.id.MutePartAudioEditor, R.id.VolumeBoosterEditor};
        for (int id : tiles) {
            // isShown needs the view and every ancestor visible, so each tile is really on screen
            // and not only inflated.
            assertTrue(launcher.findViewById(id).isShown());
        }
        assertTrue(launcher.findViewById(R.id.rating_app_view).isShown());
        screenshot(launcher, "launcher");

        launcher.onBackPressed();
        // Back shows an alert instead of leaving, fetched as the latest alert dialog.
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(exit);
        assertEquals("Exit Application!", shadowOf(exit).getTitle().toString());
        assertEquals("No", exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the click's posted work run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }

    /** Writes what the activity shows to target/screenshots/NAME.png. */
    private static void screenshot(Activity activity, String name) throws Exception {
        // The decor view must already be laid out, since its width and height size the bitmap; a
        // zero size would make createBitmap throw.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory the tests run in.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
