package app.view;

/**
 * The audio player dialog; PlaybackPresenter casts it to AudioPlayDialog.
 */
public interface AudioPlayView2 {
}
