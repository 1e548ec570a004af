// Stand-in for the waveform library's sound file reader (soundfile.SoundFile, not served as a jar): reads the audio through Debian's ffmpeg/ffprobe.
package soundfile;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * An audio file read for the waveform: ffprobe gives sample rate, average bitrate and title, ffmpeg
 * decodes the first audio stream to 16-bit mono PCM at the file's own rate, and each frame of
 * samplesPerFrame samples becomes one gain (root mean square of its samples).
 */
public class SoundFile {
    public static String ffmpeg = "ffmpeg";
    public static String ffprobe = "ffprobe";
    public static final int SAMPLES_PER_FRAME = 1024;

    public String path;
    public int sampleRate;
    public int avgBitrateKbps;
    public String title;
    public int numSamples;
    public int numFrames;
    public int[] frameGains;

    /**
     * Throws IOException when ffprobe or ffmpeg cannot read an audio stream from the file.
     */
    public static SoundFile create(String path) throws IOException, InterruptedException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no file " + path);
        }
        SoundFile soundFile = new SoundFile();
        soundFile.path = path;
        soundFile.probe();
        soundFile.decode();
        return soundFile;
    }

    public void probe() throws IOException, InterruptedException {
        Process process = new ProcessBuilder(ffprobe, "-v", "error", "-select_streams", "a:0",
                "-show_entries", "format=bit_rate:format_tags=title:stream=sample_rate",
                "-of", "default=noprint_wrappers=1", path).redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            int eq = line.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = line.substring(0, eq).toLowerCase();
            String value = line.substring(eq + 1).trim();
            try {
                if (key.equals("sample_rate")) {
                    sampleRate = Integer.parseInt(value);
                } else if (key.equals("bit_rate")) {
                    avgBitrateKbps = (int) Math.round(Long.parseLong(value) / 1000.0);
                } else if (key.equals("tag:title")) {
                    title = value;
                }
            } catch (NumberFormatException ignored) {
                // "N/A" leaves the value at 0
            }
        }
        if (process.waitFor() != 0 || sampleRate <= 0) {
            throw new IOException("ffprobe found no audio stream in " + path);
        }
    }

    public void decode() throws IOException, InterruptedException {
        Process process = new ProcessBuilder(ffmpeg, "-v", "error", "-nostdin", "-i", path, "-map", "0:a:0",
                "-f", "s16le", "-acodec", "pcm_s16le", "-ac", "1", "-ar", String.valueOf(sampleRate), "-")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        List<Integer> gains = new ArrayList<>();
        InputStream in = new BufferedInputStream(process.getInputStream(), 1 << 16);
        byte[] buffer = new byte[SAMPLES_PER_FRAME * 2];
        int count = 0;
        while (true) {
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            int samples = read / 2;
            if (samples == 0) {
                break;
            }
            double sum = 0;
            for (int i = 0; i < samples; i++) {
                int sample = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
                sum += (double) sample * sample;
            }
            gains.add((int) Math.sqrt(sum / samples));
            count += samples;
            if (read < buffer.length) {
                break;
            }
        }
        if (process.waitFor() != 0 || count == 0) {
            throw new IOException("ffmpeg could not decode " + path);
        }
        numSamples = count;
        numFrames = gains.size();
        frameGains = new int[numFrames];
        for (int i = 0; i < numFrames; i++) {
            frameGains[i] = gains.get(i);
        }
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getAvgBitrateKbps() {
        return avgBitrateKbps;
    }

    public String getTitle() {
        return title;
    }
}
