// Stand-in for org.openintents.filemanager.view.PathBar (OpenIntents is not served as a jar): only the members this app calls.
package org.openintents.filemanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Shows the current folder as one button per path part; a tap on a part goes to that folder.
 */
public class PathBar extends LinearLayout {
    public enum Mode {
        STANDARD_INPUT, MANUAL_INPUT
    }

    public interface OnDirectoryChangedListener {
        void directoryChanged(File newCurrentDir);
    }

    public File mCurrentDirectory = new File("/");
    public Mode mCurrentMode = Mode.STANDARD_INPUT;
    public File mInitialDirectory = new File("/");
    OnDirectoryChangedListener listener;

    public PathBar(Context context) {
        super(context);
    }

    public PathBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDirectoryChangedListener(OnDirectoryChangedListener listener) {
        this.listener = listener;
    }

    /** Makes dir the initial and the current folder. */
    public void setInitialDirectory(File dir) {
        mInitialDirectory = dir;
        cd(dir.getAbsolutePath());
    }

    /** Goes to the folder at path, if it is a readable folder; true if it went. */
    public boolean cd(String path) {
        File dir = path == null ? null : new File(path);
        if (dir == null || !dir.isDirectory() || !dir.canRead()) {
            return false;
        }
        mCurrentDirectory = dir;
        showButtons();
        if (listener != null) {
            listener.directoryChanged(dir);
        }
        return true;
    }

    /** Back to standard input. */
    public void switchToStandardInput() {
        mCurrentMode = Mode.STANDARD_INPUT;
    }

    void showButtons() {
        removeAllViews();
        for (File part = mCurrentDirectory; part != null; part = part.getParentFile()) {
            final File target = part;
            TextView button = new TextView(getContext());
            button.setText(part.getParentFile() == null ? "/" : part.getName() + " /");
            button.setPadding(8, 8, 8, 8);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    cd(target.getAbsolutePath());
                }
            });
            addView(button, 0);
        }
    }
}
