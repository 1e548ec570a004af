package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20010 (Reverse); the editor subscribes to this class.
 */
public class ReverseMixAction extends DefaultMixAction {
    public ReverseMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
