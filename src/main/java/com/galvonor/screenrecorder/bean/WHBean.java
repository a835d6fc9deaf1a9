/*
 * Immutable pair of long dimensions fixed in the constructor; nothing checks that either one is
 * positive.
 */
package com.galvonor.screenrecorder.bean;

/**
 * A video's displayed width and height in pixels.
 */
public class WHBean {
    private final long width;
    private final long height;

    public WHBean(long width, long height) {
        this.width = width;
        this.height = height;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }
}
