// Stand-in for org.openintents.filemanager.view.PathBar (OpenIntents is not served as a jar): only the members this app calls, under the obfuscated names it calls them by.
package org.openintents.filemanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Shows the current folder d as one button per path part; a tap on a part goes to that folder.
 * f is the initial folder, e the input mode.
 */
public class PathBar extends LinearLayout {
    public enum d_2 {
        STANDARD_INPUT, MANUAL_INPUT
    }

    public interface OnDirectoryChangedListener {
        void directoryChanged(File newCurrentDir);
    }

    public File d = new File("/");
    public d_2 e = d_2.STANDARD_INPUT;
    public File f = new File("/");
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
        f = dir;
        b(dir.getAbsolutePath());
    }

    /** cd: goes to the folder at path, if it is a readable folder; true if it went. */
    public boolean b(String path) {
        File dir = path == null ? null : new File(path);
        if (dir == null || !dir.isDirectory() || !dir.canRead()) {
            return false;
        }
        d = dir;
        showButtons();
        if (listener != null) {
            listener.directoryChanged(dir);
        }
        return true;
    }

    /** Back to standard input. */
    public void d() {
        e = d_2.STANDARD_INPUT;
    }

    void showButtons() {
        removeAllViews();
        for (File part = d; part != null; part = part.getParentFile()) {
            final File target = part;
            TextView button = new TextView(getContext());
            button.setText(part.getParentFile() == null ? "/" : part.getName() + " /");
            button.setPadding(8, 8, 8, 8);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    b(target.getAbsolutePath());
                }
            });
            addView(button, 0);
        }
    }
}
