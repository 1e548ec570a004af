/*
 * Maps a file name to its mime type through the shared entries table and decides whether the file
 * is audio.
 */
package mime;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Extension (".mp3") to mime type, read from R.xml.mimetypes at start.
 */
public class MimeTypes {
    public static Map<String, String> entries = new HashMap<>();

    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || entries == null) {
            return null;
        }
        // Keys carry the leading dot, so Track.MP3 is looked up as .mp3. A name without a dot
        // returns null.
        return entries.get(fileName.substring(dot).toLowerCase(Locale.US));
    }

    public static boolean isAudio(String fileName) {
        String type = getMimeType(fileName);
        return type != null && type.startsWith("audio/");
    }
}
