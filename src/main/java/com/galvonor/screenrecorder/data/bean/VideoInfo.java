/*
 * Mutable description of one recorded video: its duration, size, thumbnail location, resolution
 * label, file name, storage path and last-modified time. Each has a getter and setter, and the
 * setters store values without checking them.
 */
package com.galvonor.screenrecorder.data.bean;

public class VideoInfo {
    private long
            videoDuration,//录屏的时长
            videoSize;//录屏的大小
    private String
            thumbUrl,//录屏首帧的url,本地地址
            videoResolution,//录屏的分辨率
            videoName,//录屏的文件名字
            path;//录屏的存放路径
    /**
     * Declared apart from the other long fields but read and written the same way; its unit
     * depends on whoever sets it.
     */
    private long lastModified;
    
    public long getLastModified() {
        return lastModified;
    }
    
    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
    
    public String getPath() {
        return path;
    }
    
    public void setPath(String path) {
        this.path = path;
    }
    
    /**
     * Assigns nothing, so numbers read 0 and strings read null until their setters run.
     */
    public VideoInfo() {
    }
    
    public long getVideoDuration() {
        return videoDuration;
    }
    
    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
    
    public long getVideoSize() {
        return videoSize;
    }
    
    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }
    
    public String getThumbUrl() {
        return thumbUrl;
    }
    
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
    
    public String getVideoResolution() {
        return videoResolution;
    }
    
    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }
    
    public String getVideoName() {
        return videoName;
    }
    
    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
    
}
