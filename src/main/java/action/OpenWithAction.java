package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20008 from the file browser; a mix.TagMixAction, so it reaches the same subscriber.
 */
public class OpenWithAction extends mix.TagMixAction {
    public OpenWithAction(AudioItem audioItem) {
        super(audioItem);
    }
}
