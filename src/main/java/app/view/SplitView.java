package app.view;

/**
 * The split screen as SplitInfoBinder and SplitProgressTimer see it.
 */
public interface SplitView {
    boolean isFinishing();
}
