package app.model;

import java.io.Serializable;

/**
 * One video file of the video picker (extra "VIDEO"). duration is in milliseconds, size in bytes;
 * state: 1 idle, 2 playing.
 */
public class VideoItem implements Serializable {
    public String path;
    public String title;
    public String info;
    public int duration;
    public long size;
    public int state = 1;
}
