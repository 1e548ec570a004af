package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20014 (Volume); the editor subscribes to this class.
 */
public class VolumeMixAction extends DefaultMixAction {
    public VolumeMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
