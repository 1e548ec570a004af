package app.view;

/**
 * The Convert screen; the binder casts it to the activity.
 */
public interface ConvertView {
}
