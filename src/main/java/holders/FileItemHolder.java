package holders;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a file browser row (file_list_item).
 */
public class FileItemHolder {
    public ImageView iconView;
    public TextView nameView;
    public TextView dateView;
    public TextView sizeView;
    public ImageView arrowView;
}
