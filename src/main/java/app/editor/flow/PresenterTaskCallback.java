package app.editor.flow;

import app.base.AudioPickerFragment;
import app.media2.SimplePlayer;

/**
 * Player callback for SongListPresenter. Completion and error both end in onItemReady.
 */
public class PresenterTaskCallback implements SimplePlayer.Callback {
    public final SongListPresenter presenter;

    public PresenterTaskCallback(SongListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onPrepared() {
        // Starts playback once preparation ends. presenter.player must still be set at this
        // point.
        presenter.player.start();
    }

    @Override
    public void onCompleted() {
        // Skipped when getActivity() is null or finishing, so no adapter refresh runs for a closed screen.
        if (((AudioPickerFragment) presenter.view).getActivity() != null && !((AudioPickerFragment) presenter.view).getActivity().isFinishing()) {
            presenter.onItemReady(presenter.currentItem);
        }
    }

    @Override
    public void onError(int error) {
        if (((AudioPickerFragment) presenter.view).getActivity() != null && !((AudioPickerFragment) presenter.view).getActivity().isFinishing()) {
            presenter.onItemReady(presenter.currentItem);
        }
    }
}
