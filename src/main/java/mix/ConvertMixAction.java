package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20004 (Convert); the editor subscribes to this class.
 */
public class ConvertMixAction extends DefaultMixAction {
    public ConvertMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
