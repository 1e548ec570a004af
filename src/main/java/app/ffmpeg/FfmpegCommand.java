package app.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs one ffmpeg command off the main thread and reports start, success or failure on the main
 * thread. The app's bundled native ffmpeg is stood in for by the ffmpeg binary on the PATH
 * (Debian's ffmpeg package).
 */
public class FfmpegCommand {
    public static String binary = "ffmpeg";
    public Listener listener;

    public interface Listener {
        void onStart();

        void onSuccess() throws Exception;

        void onFailure();
    }

    public void execute(String[] args) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final List<String> command = new ArrayList<>(Arrays.asList(binary, "-y", "-nostdin", "-hide_banner"));
        command.addAll(Arrays.asList(args));
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            boolean ok;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getInputStream().transferTo(java.io.OutputStream.nullOutputStream());
                ok = process.waitFor() == 0;
            } catch (Exception e) {
                e.printStackTrace();
                ok = false;
            }
            final boolean success = ok;
            handler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (!success) {
                    listener.onFailure();
                    return;
                }
                try {
                    listener.onSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure();
                }
            });
        }).start();
    }
}
