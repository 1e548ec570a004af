/*
 * Builds the audio list as a background task by querying the media store's external audio table,
 * newest added first, and turning each row into an AudioItem. Each row must pass three checks in
 * order: a path is present, the file exists, and accept approves it. Subclasses narrow the list by
 * overriding accept alone.
 */
package loader;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.AudioItem;
import app.task.BackgroundTask;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

/**
 * The device's audio from the media store (title, path, duration, size, format), newest first.
 * Rows whose file is gone are skipped.
 */
public class AudioInfoLoader extends BackgroundTask<List<AudioItem>> {
    /**
     * Only these four columns are read. DATE_ADDED is used for ordering without being projected.
     */
    public static final String[] PROJECTION = {
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};

    @Override
    public List<AudioItem> load() {
        List<AudioItem> items = new ArrayList<>();
        ContentResolver resolver = MusicEditorApplication.getAppContext().getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list, and try-with-resources closes the cursor either
            // way.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                if (path == null || !new File(path).isFile() || !accept(path)) {
                    continue;
                }
                AudioItem item = new AudioItem();
                item.path = path;
                item.name = new File(path).getName();
                item.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                // A row without a title falls back to the file name without its extension, so
                // song.mp3 gives song.
                if (item.title == null) {
                    item.title = FileLoadTask.baseNameOf(item.name);
                }
                // Media store durations are in milliseconds.
                item.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                item.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                // A name with no dot gives an empty extension and an empty format.
                item.extension = FileLoadTask.extensionOf(item.name);
                item.format = item.extension.toUpperCase(Locale.US);
                item.info = item.format;
                items.add(item);
            }
        }
        return items;
    }

    /** Whether the file at path is listed; all audio here. */
    public boolean accept(String path) {
        return true;
    }
}
