/*
 * Plain data holder for one sticker: the local path of its image and the start and end times of
 * its display. The setters store values as given, so nothing checks that startTime comes before
 * entTime; toString prints all three fields.
 */
package com.galvonor.screenrecorder.bean;

public class SubtitleStickerBean {
    private String
             stickerImagePath;//贴纸的本地地址
    private long
             startTime,//贴纸开始展示的时间
             entTime;//贴纸结束展示的时间

    /**
     * Assigns nothing, so the path stays null and both times stay 0 until the setters run.
     */
    public SubtitleStickerBean() {
    }

    public long getEntTime() {
        return entTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStickerImagePath() {
        return stickerImagePath;
    }

    public void setEntTime(long entTime) {
        this.entTime = entTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStickerImagePath(String stickerImagePath) {
        this.stickerImagePath = stickerImagePath;
    }

    @Override
    public String toString() {
        return "SubtitleStickerBean{" +
                "stickerImagePath='" + stickerImagePath + '\'' +
                ", startTime="       + startTime +
                ", entTime="         + entTime +
                '}';
    }
}
