package mix;

import app.model.AudioItem;
import bus.EventBusHelper;

/**
 * A pick made from inside an open editor (codes 200xx), handed back to that editor on the
 * EventBus. Each code has its own subclass; the editor subscribes to the class of its code.
 */
public class DefaultMixAction {
    public AudioItem audioItem;

    public DefaultMixAction(AudioItem audioItem) {
        this.audioItem = audioItem;
    }

    public void execute() {
        EventBusHelper.post(this);
    }

    public void perform() {
        execute();
    }
}
