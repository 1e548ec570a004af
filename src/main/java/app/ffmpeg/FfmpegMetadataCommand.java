package app.ffmpeg;

/**
 * An ffmpeg command that dumps the tags of inputPath into outputPath in ffmetadata form.
 */
public class FfmpegMetadataCommand extends FfmpegCommand {
    public String inputPath;
    public String outputPath;

    public FfmpegMetadataCommand(String inputPath, String outputPath) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }
}
