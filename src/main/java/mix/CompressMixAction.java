package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20007 (Compress); the editor subscribes to this class.
 */
public class CompressMixAction extends DefaultMixAction {
    public CompressMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
