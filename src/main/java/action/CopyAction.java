package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20010 from the file browser; a mix.ReverseMixAction, so it reaches the same subscriber.
 */
public class CopyAction extends mix.ReverseMixAction {
    public CopyAction(AudioItem audioItem) {
        super(audioItem);
    }
}
