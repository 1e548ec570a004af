package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20009 (Split); the editor subscribes to this class.
 */
public class SplitMixAction extends DefaultMixAction {
    public SplitMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
