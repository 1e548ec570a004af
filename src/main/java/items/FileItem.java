package items;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * A row of the file browser: a folder or an audio file.
 */
public class FileItem {
    public File file;
    public Drawable icon;

    public FileItem() {
    }

    public FileItem(File file, Drawable icon) {
        this.file = file;
        this.icon = icon;
    }

    public String getName() {
        return file.getName();
    }
}
