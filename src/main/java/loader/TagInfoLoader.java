package loader;

import java.util.Arrays;
import java.util.List;

/**
 * Gallery loader for the tag editor (10008): the formats that carry title/artist/album tags.
 */
public class TagInfoLoader extends AudioInfoLoader {
    public static final List<String> TAG_EXTENSIONS = Arrays.asList("mp3", "m4a", "flac", "ogg", "wma", "aac", "opus");

    @Override
    public boolean accept(String path) {
        return TAG_EXTENSIONS.contains(FileLoadTask.extensionOf(path));
    }
}
