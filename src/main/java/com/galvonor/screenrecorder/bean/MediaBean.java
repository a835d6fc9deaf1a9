/*
 * Immutable value pairing a video path with its duration.
 */
package com.galvonor.screenrecorder.bean;

import java.util.Objects;

/**
 * A video picked for merging; two beans of the same path and duration are the same pick.
 */
public class MediaBean {
    public final String path;
    public final long duration;

    public MediaBean(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof admits subclasses; a null path equals only another null path with the same
        // duration.
        return o instanceof MediaBean && duration == ((MediaBean) o).duration && Objects.equals(path, ((MediaBean) o).path);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so equal beans hash alike.
        return Objects.hash(path, duration);
    }
}
