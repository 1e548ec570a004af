package app.view;

/**
 * View of the set-as presenter MultiTask(SetAsView, AudioItem): SetAsDialog.
 */
public interface SetAsView {
}
