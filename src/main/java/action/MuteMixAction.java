package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20012 from the file browser; a mix.RemoveMixAction, so it reaches the same subscriber.
 */
public class MuteMixAction extends mix.RemoveMixAction {
    public MuteMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
