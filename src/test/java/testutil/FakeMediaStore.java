/*
 * Stands in for the media store inside Robolectric. install registers an instance under authority
 * media, and resolver calls on audio or video URIs work on two in-memory lists of rows. Each row
 * is a LinkedHashMap keyed by column name, created by insert with an _id from nextId and read back
 * by query through a MatrixCursor. select is the shared filter for query, update and delete: it
 * narrows by a numeric last path segment and by a single col=? selection, and ignores a selection
 * in any other form.
 */
package testutil;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's media store as the host supplies it: a content provider for authority "media"
 * holding audio and video rows (_id, _data, title, duration, _size, date_added, mime_type, ...).
 * Answers query (projection, "col=?" selections), insert, update and delete.
 *
 * Usage:
 *   FakeMediaStore store = FakeMediaStore.install();
 *   store.addAudio(TestMedia.tone(dir, "a.mp3", 10));   // row in MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
 *   store.addVideo(TestMedia.video(dir, "v.mp4", 3));   // row in MediaStore.Video.Media.EXTERNAL_CONTENT_URI
 *   Map<String, Object> row = store.find("audio", path); // a row by _data (e.g. after RingtoneSetter)
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Public so tests can inspect or change rows directly; update and delete act on these same
     * lists.
     */
    public final List<Map<String, Object>> audio = new ArrayList<>();
    public final List<Map<String, Object>> video = new ArrayList<>();
    /**
     * add writes nextId as date_added before insert takes it as _id, so a row's date_added equals
     * its _id. For example, the first add gives _id 1 and date_added 1, and nextId becomes 2.
     */
    public long nextId = 1;

    public static FakeMediaStore install() {
        // Robolectric creates the provider, registers it for the media authority and returns the
        // instance, so tests hold the store that resolver calls reach.
        return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    public Uri addAudio(File file) throws Exception {
        // The MIME type is built from the extension, so tone.mp3 gets audio/mp3.
        return add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, "audio/" + extension(file));
    }

    public Uri addVideo(File file) throws Exception {
        return add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, "video/" + extension(file));
    }

    public Uri add(Uri table, File file, String mimeType) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        String name = file.getName();
        // Only the last extension is dropped: a.b.mp3 becomes a.b, and a name without a dot is
        // kept whole.
        values.put(MediaStore.MediaColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // The duration is the probed length rounded to milliseconds, so the file must be readable
        // by TestMedia.duration.
        values.put(MediaStore.MediaColumns.DURATION, (long) Math.round(TestMedia.duration(file) * 1000));
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_ADDED, nextId);
        return insert(table, values);
    }

    public Map<String, Object> find(String kind, String path) {
        // A linear search that returns the first row whose _data equals path, or null. Any kind
        // other than video searches the audio rows, and path must not be null.
        for (Map<String, Object> row : "video".equals(kind) ? video : audio) {
            if (path.equals(row.get(MediaStore.MediaColumns.DATA))) {
                return row;
            }
        }
        return null;
    }

    List<Map<String, Object>> table(Uri uri) {
        // Only a path containing /video/ selects the video rows; everything else, including a null
        // path, goes to audio.
        return uri.getPath() != null && uri.getPath().contains("/video/") ? video : audio;
    }

    static String extension(File file) {
        String name = file.getName();
        // With no dot, lastIndexOf is -1 and the whole name is returned.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    static Long idOf(Uri uri) {
        try {
            // A URI ending in a number, such as .../media/7, gives 7. A table URI ending in a
            // word, or a null segment, throws NumberFormatException and gives null, which means no
            // id filter.
            return Long.parseLong(uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    List<Map<String, Object>> select(Uri uri, String selection, String[] args) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Long id = idOf(uri);
        for (Map<String, Object> row : table(uri)) {
            // insert stores _id as a Long, so comparing it with the parsed Long matches.
            if (id != null && !id.equals(row.get(MediaStore.MediaColumns._ID))) {
                continue;
            }
            // Only a selection shaped like "title = ?" with at least one argument filters, and
            // only args[0] is used. Values compare as text, so a _size of 1234 matches "1234"; a
            // row missing the column never matches.
            if (selection != null && selection.matches("\\s*\\w+\\s*=\\s*\\?\\s*") && args != null && args.length > 0) {
                String column = selection.substring(0, selection.indexOf('=')).trim();
                Object value = row.get(column);
                if (value == null || !String.valueOf(value).equals(args[0])) {
                    continue;
                }
            }
            rows.add(row);
        }
        return rows;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows = select(uri, selection, selectionArgs);
        if (projection == null) {
            // Without a projection, the columns come from the first matching row, or just _id when
            // nothing matched.
            projection = rows.isEmpty() ? new String[]{MediaStore.MediaColumns._ID}
                    : rows.get(0).keySet().toArray(new String[0]);
        }
        List<Map<String, Object>> ordered = new ArrayList<>(rows);
        // Any sort order containing DESC only reverses insertion order, and the named column is
        // ignored. Because date_added rises with insertion, "date_added DESC" still comes out
        // newest first.
        if (sortOrder != null && sortOrder.toUpperCase().contains("DESC")) {
            java.util.Collections.reverse(ordered);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : ordered) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A column the row lacks becomes a null cell.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Map<String, Object> row = new LinkedHashMap<>();
        long id = nextId++;
        row.put(MediaStore.MediaColumns._ID, id);
        for (String key : values.keySet()) {
            row.put(key, values.get(key));
        }
        table(uri).add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Map<String, Object>> rows = select(uri, selection, selectionArgs);
        // Every row carries a distinct _id, so removing by map equality removes only the selected
        // rows.
        table(uri).removeAll(rows);
        return rows.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<Map<String, Object>> rows = select(uri, selection, selectionArgs);
        // Rows are changed in place, so find and the public lists see the new values at once.
        for (Map<String, Object> row : rows) {
            for (String key : values.keySet()) {
                row.put(key, values.get(key));
            }
        }
        return rows.size();
    }
}
