package app.view;

/**
 * The merge row's more dialog; EditorArgs casts it to MergeMoreDialog.
 */
public interface MergeMoreView {
}
