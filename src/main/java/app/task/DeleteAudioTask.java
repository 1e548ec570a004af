package app.task;

import bus.EventBusHelper;

/**
 * Posted after one creation was deleted: the my-creations tab of tool toolId drops row position.
 */
public class DeleteAudioTask {
    public int position;
    public int toolId;

    public DeleteAudioTask(int position, int toolId) {
        this.position = position;
        this.toolId = toolId;
    }

    public void execute() {
        EventBusHelper.post(this);
    }
}
