package app.view;

/**
 * The video player dialog; PlayPauseController casts it to VideoPlayDialog.
 */
public interface PlayerScreen {
}
