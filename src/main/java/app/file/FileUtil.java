package app.file;

import android.media.MediaScannerConnection;

import java.io.File;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

/**
 * Called right after a save. Only temp copies (under MusicEditorApplication.tempAudioFile) are
 * deleted; a saved creation is kept and handed to the media scanner so it is listed.
 */
public class FileUtil {

    public static boolean isTempFile(String path) {
        if (path == null) {
            return false;
        }
        String tempDir = MusicEditorApplication.tempAudioFile.getAbsolutePath();
        return new File(path).getAbsolutePath().startsWith(tempDir + File.separator);
    }

    public static void delete(String path) {
        if (isTempFile(path)) {
            new File(path).delete();
        } else {
            handleSavedFile(path);
        }
    }

    public static void handleSavedFile(String path) {
        if (path == null || !new File(path).isFile() || MusicEditorApplication.instance == null) {
            return;
        }
        MediaScannerConnection.scanFile(MusicEditorApplication.getAppContext(), new String[]{path}, null, null);
    }
}
