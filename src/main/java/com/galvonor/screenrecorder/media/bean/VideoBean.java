/*
 * Holds one video's file data; sorting a list puts the most recently modified video first.
 */
package com.galvonor.screenrecorder.media.bean;

/**
 * One video file found on storage; sorts newest first by modification time.
 */
public class VideoBean implements Comparable<VideoBean> {
    public String path;
    public String thumbUrl;
    public String name;
    public String resolution;
    public long size;
    public long duration;
    public long lastModified;

    @Override
    public int compareTo(VideoBean o) {
        // The operands are reversed. A bean at 200 against one at 100 gives Long.compare(100, 200)
        // = -1, so it sorts first.
        return Long.compare(o.lastModified, lastModified);
    }
}
