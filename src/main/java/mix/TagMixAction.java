package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20008 (Tag); the editor subscribes to this class.
 */
public class TagMixAction extends DefaultMixAction {
    public TagMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
