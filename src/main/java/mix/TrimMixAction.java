package mix;

import app.model.AudioItem;

/**
 * Re-pick for code 20002 from the gallery; reaches TrimActivity's ShareAudioAction subscriber.
 */
public class TrimMixAction extends action.ShareAudioAction {
    public TrimMixAction(AudioItem audioItem) {
        super(audioItem);
    }
}
