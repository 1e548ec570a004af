package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20011 (Speed); the editor subscribes to this class.
 */
public class SpeedMixAction extends DefaultMixAction {
    public SpeedMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
