package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20013 from the file browser; a mix.MuteMixAction, so it reaches the same subscriber.
 */
public class ShowDetailsAction extends mix.MuteMixAction {
    public ShowDetailsAction(AudioItem audioItem) {
        super(audioItem);
    }
}
