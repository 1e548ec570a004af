package action;

import app.model.AudioItem;
import mix.DefaultMixAction;

/**
 * Re-pick for code 20002 (TrimActivity subscribes to it).
 */
public class ShareAudioAction extends DefaultMixAction {
    public ShareAudioAction(AudioItem audioItem) {
        super(audioItem);
    }
}
