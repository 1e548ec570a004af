package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

/**
 * Makes an audio file the default ringtone, notification or alarm sound: the file's media store
 * entry (added when missing) is flagged for that use and handed to RingtoneManager.
 */
public class RingtoneSetter {

    /**
     * @param type RingtoneManager.TYPE_RINGTONE (1), TYPE_NOTIFICATION (2) or TYPE_ALARM (4)
     */
    public Uri setAsSystemSound(int type, String path, String title) {
        ContentResolver resolver = MusicEditorApplication.getAppContext().getContentResolver();
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = findUri(resolver, file.getAbsolutePath());
        if (uri != null) {
            resolver.update(uri, values, null, null);
        } else {
            uri = resolver.insert(collection, values);
        }
        if (uri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(MusicEditorApplication.getAppContext(), type, uri);
        }
        return uri;
    }

    /** The media store entry of the audio file at path, or null when it has none. */
    public static Uri findUri(ContentResolver resolver, String path) {
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            return cursor != null && cursor.moveToFirst() ? Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0))) : null;
        }
    }
}
