package app.screen;

/**
 * View of TrackListPresenter: a my-creations tab, CreationOption.
 */
public interface TrackListView {
}
