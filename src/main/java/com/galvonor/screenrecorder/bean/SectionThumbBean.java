/*
 * Immutable value fixed in its constructor; only the frame time is exposed through a getter.
 */
package com.galvonor.screenrecorder.bean;

import android.graphics.Bitmap;

/**
 * One thumbnail of the sticker timeline: the frame time in microseconds that its image is taken from.
 */
public class SectionThumbBean {
    private final Bitmap bitmap;
    private final long frameIndexTime;
    private final boolean needLoad;

    public SectionThumbBean(Bitmap bitmap, long frameIndexTime, boolean needLoad) {
        this.bitmap = bitmap;
        this.frameIndexTime = frameIndexTime;
        this.needLoad = needLoad;
    }

    /**
     * For example, 1,500,000 here means the frame at 1.5 seconds.
     */
    public long getFrameIndexTime() {
        return frameIndexTime;
    }
}
