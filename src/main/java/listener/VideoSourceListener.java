package listener;

/**
 * View of AudioPlaybackController: the video list, VideoPickerFragment.
 */
public interface VideoSourceListener {
}
