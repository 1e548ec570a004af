package app.task;

import bus.EventBusHelper;

/**
 * Posted after all creations of a tool were deleted: that tool's my-creations tab reloads.
 */
public class DeleteTagTask {
    public int toolId;

    public DeleteTagTask(int toolId) {
        this.toolId = toolId;
    }

    public void execute() {
        EventBusHelper.post(this);
    }
}
