package event;

import app.model.AudioItem;

/**
 * Posted by a my-creations row's play button; CreationActivity plays item.
 */
public class CreationEvent {
    public AudioItem item;

    public CreationEvent(AudioItem item) {
        this.item = item;
    }
}
