package app.screen;

/**
 * The speed screen; AudioInfoPresenter casts it to SpeedActivity.
 */
public interface AudioInfoView {
}
