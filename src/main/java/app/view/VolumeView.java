package app.view;

/**
 * The Volume screen; the binder casts it to the activity.
 */
public interface VolumeView {
}
