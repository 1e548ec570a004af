package app.editor.view;

/**
 * The merge screen as MergeTaskController sees it.
 */
public interface MergeView {
    boolean isFinishing();
}
