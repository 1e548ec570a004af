package app.view;

/**
 * The Compress screen; the binder casts it to the activity.
 */
public interface CompressView {
}
