package contract;

/**
 * The trim screen; TrimPresenter casts it to TrimActivity.
 */
public interface EditorView {
}
