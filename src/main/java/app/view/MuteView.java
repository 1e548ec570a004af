package app.view;

/**
 * The mute screen as MuteInfoBinder sees it; the binder casts it to MuteActivity.
 */
public interface MuteView {
}
