package app.editor.flow;

import app.view.MergeMoreView;

/**
 * Holds the more dialog with the row position and the row count; callback receives the chosen move.
 */
public class EditorArgs {
    public MergeMoreView view;
    public MoveCallback callback;

    public int position;
    public int count;

    public EditorArgs(MergeMoreView view, int position, int count) {
        this.view = view;
        this.position = position;
        this.count = count;
    }

    public interface MoveCallback {
        void onMove(int from, int to);

        void onRemove(int position);
    }
}
