package action;

import app.model.AudioItem;

/**
 * Re-pick for code 20014 from the file browser; a mix.VolumeMixAction, so it reaches the same subscriber.
 */
public class DeleteAction extends mix.VolumeMixAction {
    public DeleteAction(AudioItem audioItem) {
        super(audioItem);
    }
}
