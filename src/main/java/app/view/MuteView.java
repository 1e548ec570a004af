package app.view;

/**
 * The mute screen as MuteInfoBinder sees it.
 */
public interface MuteView {
    boolean isFinishing();
}
