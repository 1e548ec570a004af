package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20012 (Remove); the editor subscribes to this class.
 */
public class RemoveMixAction extends DefaultMixAction {
    public RemoveMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
