/*
 * Builds the video list in BackgroundTask's load step. It reads path, title, duration and size
 * from the media store and keeps only rows whose path is an existing file. For each one it makes a
 * VideoItem, with the upper-cased extension as info.
 */
package app.editor.widget;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.VideoItem;
import app.task.BackgroundTask;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import loader.FileLoadTask;

/**
 * The device's videos from the media store (title, path, duration, size, format), newest first.
 */
public class ListLoader extends BackgroundTask<List<VideoItem>> {
    public static final String[] PROJECTION = {
            MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};

    @Override
    public List<VideoItem> load() {
        List<VideoItem> items = new ArrayList<>();
        ContentResolver resolver = MusicEditorApplication.getAppContext().getContentResolver();
        // try-with-resources closes the cursor. A null cursor from query is allowed here, and the
        // loop condition below stops at once.
        try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // Entries whose file is gone or whose path is null are dropped.
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                VideoItem item = new VideoItem();
                item.path = path;
                item.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                // A missing title falls back to the file's base name.
                if (item.title == null) {
                    item.title = FileLoadTask.baseNameOf(new File(path).getName());
                }
                item.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                item.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                // Locale.US keeps the result independent of the device locale. For example, "mp4"
                // becomes "MP4".
                item.info = FileLoadTask.extensionOf(path).toUpperCase(Locale.US);
                items.add(item);
            }
        }
        // The list is empty when the query finds nothing or returns null.
        return items;
    }
}
