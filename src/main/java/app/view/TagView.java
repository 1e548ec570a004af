package app.view;

/**
 * The tag screen as TagEditorLoader and TagProgressTimer see it.
 */
public interface TagView {
    boolean isFinishing();
}
