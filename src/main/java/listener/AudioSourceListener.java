package listener;

/**
 * View of SongListPresenter: the audio gallery, AudioPickerFragment.
 */
public interface AudioSourceListener {
}
