/*
 * One mutable flag, false until setPreview(true), which callers read and reset through its
 * accessors.
 */
package com.galvonor.screenrecorder.bean;

/**
 * Whether a video was previewed since the free watermark-removal offer was last checked; held in
 * memory only.
 */
public class FreeUseRemoveWatermarkShowPath {
    private boolean preview;

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
