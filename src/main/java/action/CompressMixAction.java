package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20007 from the file browser; a mix.CompressMixAction, so it reaches the same subscriber.
 */
public class CompressMixAction extends mix.CompressMixAction {
    public CompressMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
