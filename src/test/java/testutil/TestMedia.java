package testutil;

import android.media.MediaMetadataRetriever;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Real media fixtures made with Debian's ffmpeg at test time, and what the host (Robolectric)
 * must know about them.
 *
 * Usage:
 *   File a = TestMedia.tone(dir, "a.mp3", 10);        // 440 Hz sine, 10 s, title tag "a"; registered
 *   File b = TestMedia.tone(dir, "b.wav", 4, 660);    // other frequency
 *   File v = TestMedia.video(dir, "v.mp4", 3);        // test pattern + tone, 3 s; registered
 *   TestMedia.register(file);                         // MediaMetadataRetriever duration/title + MediaPlayer info
 *   double s = TestMedia.duration(file);              // ffprobe, seconds
 *   String t = TestMedia.probe(file, "stream=codec_type"); // ffprobe -show_entries, one value per line
 *   TestMedia.run("ffmpeg", "-y", ...);               // any command; returns stdout, fails on exit != 0
 */
public class TestMedia {

    public static File tone(File dir, String name, int seconds) throws Exception {
        return tone(dir, name, seconds, 440);
    }

    public static File tone(File dir, String name, int seconds, int frequency) throws Exception {
        dir.mkdirs();
        File out = new File(dir, name);
        String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=" + frequency + ":duration=" + seconds, "-metadata", "title=" + title, out.getPath());
        register(out);
        return out;
    }

    public static File video(File dir, String name, int seconds) throws Exception {
        dir.mkdirs();
        File out = new File(dir, name);
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-shortest",
                "-c:v", "mpeg4", "-c:a", "aac", out.getPath());
        register(out);
        return out;
    }

    /** Lets MediaMetadataRetriever and MediaPlayer (shadows) answer for this file. */
    public static void register(File file) throws Exception {
        int ms = (int) Math.round(duration(file) * 1000);
        String path = file.getAbsolutePath();
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        String title = file.getName().contains(".") ? file.getName().substring(0, file.getName().lastIndexOf('.')) : file.getName();
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    public static double duration(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration").trim());
    }

    public static String probe(File file, String entries) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", file.getPath());
    }

    public static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(new ArrayList<>(Arrays.asList(command))).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        if (process.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", command) + " failed: " + out);
        }
        return out.toString();
    }

    public static List<String> lines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }
}
