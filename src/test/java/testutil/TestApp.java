package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

/**
 * The app under Robolectric: permissions, storage folders, and waiting for background work
 * (AsyncTasks, ffmpeg) whose results arrive on the main looper.
 *
 * Usage:
 *   Application app = TestApp.app();
 *   TestApp.grantStorage();                          // READ/WRITE_EXTERNAL_STORAGE
 *   File ext = TestApp.externalDir();                // Environment.getExternalStorageDirectory(), created
 *   File out = TestApp.useDownloadDir();             // MusicEditorApplication.downloadDir = <ext>/Download/MP3AudioCutterEditor
 *   TestApp.waitUntil(() -> activity.isFinishing(), 10_000); // idles the main looper until true (AssertionError on timeout)
 *   TestApp.idle(300);                               // idles the main looper for about 300 ms
 */
public class TestApp {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static File externalDir() {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        return dir;
    }

    public static File useDownloadDir() {
        File dir = new File(new File(externalDir(), Environment.DIRECTORY_DOWNLOADS), "MP3AudioCutterEditor");
        dir.mkdirs();
        MusicEditorApplication.downloadDir = dir;
        return dir;
    }

    public static void waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
