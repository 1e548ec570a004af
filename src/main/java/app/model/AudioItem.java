package app.model;

import java.io.Serializable;

/**
 * One audio file as the pickers, editors and my creations pass it around (extra "AUDIO").
 * duration is in milliseconds, size in bytes; state/playState: 1 idle, 2 playing.
 */
public class AudioItem implements Serializable, Cloneable {
    public String path;
    public String title;
    public String name;
    public String format;
    public String extension;
    public String info;
    public int duration;
    public long size;
    public int state = 1;
    public int playState = 1;

    /** A copy to hand on, so that pointing it at a temp copy leaves the listed item as it is. */
    public AudioItem copy() {
        try {
            return (AudioItem) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
