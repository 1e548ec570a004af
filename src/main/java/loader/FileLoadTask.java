/*
 * Scans one folder, not its subfolders, for files whose lowercased extension is in
 * AUDIO_EXTENSIONS, and sorts them newest first by last-modified time. mode 1 returns their base
 * names as strings. Any other mode returns AudioItems built by toAudioItem, which also reads each
 * file's duration. The loaders and the file browser reuse extensionOf and baseNameOf.
 */
package loader;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.model.AudioItem;
import app.task.BackgroundTask;

/**
 * Lists a folder. mode 0: the audio files as AudioItems, newest first (my creations);
 * mode 1: the file names without extension (NameDialog's taken names).
 */
public class FileLoadTask extends BackgroundTask<List> {
    public static final List<String> AUDIO_EXTENSIONS = Arrays.asList(
            "mp3", "m4a", "aac", "wav", "ogg", "flac", "amr", "wma", "opus", "3gp", "mp2", "ac3");
    public String path;
    public int mode;

    public FileLoadTask(String path, int mode) {
        this.path = path;
        this.mode = mode;
    }

    @Override
    public List load() {
        // A null path or an unreadable folder gives an empty list rather than an error.
        File[] files = path == null ? null : new File(path).listFiles();
        List<File> audioFiles = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && AUDIO_EXTENSIONS.contains(extensionOf(file.getName()))) {
                    audioFiles.add(file);
                }
            }
        }
        audioFiles.sort(new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a puts the newest file first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        if (mode == 1) {
            List<String> names = new ArrayList<>();
            for (File file : audioFiles) {
                names.add(baseNameOf(file.getName()));
            }
            return names;
        }
        List<AudioItem> items = new ArrayList<>();
        for (File file : audioFiles) {
            items.add(toAudioItem(file));
        }
        return items;
    }

    /**
     * The duration comes from MediaMetadataRetriever in milliseconds. If the file can't be read or
     * reports no duration, the item keeps its default duration, and the retriever is still
     * released.
     */
    public static AudioItem toAudioItem(File file) {
        AudioItem item = new AudioItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.title = baseNameOf(file.getName());
        item.extension = extensionOf(file.getName());
        item.format = item.extension.toUpperCase(Locale.US);
        item.info = item.format;
        item.size = file.length();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                item.duration = Integer.parseInt(duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return item;
    }

    /**
     * Returns the text after the last dot, lowercased. Song.MP3 gives mp3, a.b.wav gives wav, and
     * README gives an empty string.
     */
    public static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * dot <= 0 keeps names like .nomedia whole, while a.b.wav gives a.b.
     */
    public static String baseNameOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? name : name.substring(0, dot);
    }
}
