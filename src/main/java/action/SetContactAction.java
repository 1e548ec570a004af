package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20009 from the file browser; a mix.SplitMixAction, so it reaches the same subscriber.
 */
public class SetContactAction extends mix.SplitMixAction {
    public SetContactAction(AudioItem audioItem) {
        super(audioItem);
    }
}
