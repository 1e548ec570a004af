package mix;

import app.model.AudioItem;
import bus.EventBusHelper;

/**
 * Posted after the merge/mix picks in CreationStore changed (added is false for a removal), so
 * the count and the picks panel refresh.
 */
public class MixQueueTask {
    public boolean added;
    /** The pick taken out, for a removal. */
    public AudioItem item;

    public MixQueueTask(boolean added) {
        this.added = added;
    }

    public void execute() {
        EventBusHelper.post(this);
    }

    public void perform() {
        execute();
    }
}
