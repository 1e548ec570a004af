package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20013 (Mute); the editor subscribes to this class.
 */
public class MuteMixAction extends DefaultMixAction {
    public MuteMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
