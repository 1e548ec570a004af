package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20011 from the file browser; a mix.SpeedMixAction, so it reaches the same subscriber.
 */
public class ExtractMixAction extends mix.SpeedMixAction {
    public ExtractMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
