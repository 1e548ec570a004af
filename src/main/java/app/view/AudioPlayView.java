package app.view;

/**
 * The range player dialog; AudioPlayPresenter casts it to AudioPlayDialog3.
 */
public interface AudioPlayView {
}
