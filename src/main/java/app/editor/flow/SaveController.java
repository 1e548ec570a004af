package app.editor.flow;

import android.app.Activity;

import java.io.File;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.ffmpeg.FfmpegCommand;
import tools.ToolIds;

/**
 * The save flow every editor shares: NameDialog, then ffmpeg writes the output into the tool's
 * folder while ProcessingDialog shows, then SaveProgressTimer reports and opens the tool's tab of
 * my creations.
 */
public class SaveController {
    public Activity activity;
    public int toolId;
    public NameDialog nameDialog;
    public ProcessingDialog dialog;
    public float durationSeconds;
    public boolean success;
    public String outputPath;
    public SaveProgressTimer timer;

    public interface ArgsBuilder {
        String[] build(String outputPath);
    }

    public SaveController(Activity activity, int toolId) {
        this.activity = activity;
        this.toolId = toolId;
    }

    /**
     * Asks for a name (defaultName made free in the tool's folder), then runs the arguments the
     * builder makes for the file name + extension in that folder.
     */
    public void save(String defaultName, final String extension, final ArgsBuilder builder) {
        final String folder = ToolIds.outputPathFor(toolId);
        nameDialog = new NameDialog(activity, defaultName, folder);
        nameDialog.confirmListener = name -> {
            String path = new File(folder, name + extension).getPath();
            run(builder.build(path), path);
        };
        nameDialog.show();
    }

    public void run(String[] args, String outputPath) {
        this.outputPath = outputPath;
        success = false;
        FfmpegCommand command = new FfmpegCommand();
        command.listener = new FfmpegCommand.Listener() {
            @Override
            public void onStart() {
                dialog = new ProcessingDialog(activity);
                dialog.show();
                timer = new SaveProgressTimer(SaveController.this, 6000, 100);
            }

            @Override
            public void onSuccess() {
                success = new File(SaveController.this.outputPath).length() > 0;
                timer.start();
            }

            @Override
            public void onFailure() {
                success = false;
                new File(SaveController.this.outputPath).delete(); // ffmpeg may leave an empty output
                timer.onFinish();
            }
        };
        command.execute(args);
    }
}
