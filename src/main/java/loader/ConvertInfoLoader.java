package loader;

/**
 * Gallery loader for merge and convert (10003, 10004, 20003, 20004): the audio ffmpeg can decode,
 * i.e. every file of a known audio type.
 */
public class ConvertInfoLoader extends AudioInfoLoader {

    @Override
    public boolean accept(String path) {
        return FileLoadTask.AUDIO_EXTENSIONS.contains(FileLoadTask.extensionOf(path));
    }
}
