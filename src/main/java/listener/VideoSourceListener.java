package listener;

/**
 * View of VideoListPresenter: the video list, VideoPickerFragment.
 */
public interface VideoSourceListener {
}
