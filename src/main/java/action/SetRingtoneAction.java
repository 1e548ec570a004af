package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20002 from the file browser; reaches TrimActivity's ShareAudioAction subscriber.
 */
public class SetRingtoneAction extends ShareAudioAction {
    public SetRingtoneAction(AudioItem audioItem) {
        super(audioItem);
    }
}
