package app.view;

/**
 * View of EditorState: CreationMoreDialog.
 */
public interface CreationMoreView {
}
