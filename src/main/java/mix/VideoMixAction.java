package mix;

import app.model.VideoItem;
import bus.EventBusHelper;

/**
 * Re-pick for code 20005 (video to audio): the picked video handed back to the open editor.
 */
public class VideoMixAction {
    public VideoItem videoItem;

    public VideoMixAction(VideoItem videoItem) {
        this.videoItem = videoItem;
    }

    public void execute() {
        EventBusHelper.post(this);
    }

    public void perform() {
        execute();
    }
}
