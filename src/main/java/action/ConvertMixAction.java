package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20004 from the file browser; a mix.ConvertMixAction, so it reaches the same subscriber.
 */
public class ConvertMixAction extends mix.ConvertMixAction {
    public ConvertMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
