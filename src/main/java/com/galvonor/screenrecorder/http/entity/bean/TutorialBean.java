/*
 * Plain data holder for one tutorial entry: a title, body text, a cover image, a video address and
 * a duration, all kept as strings and exposed through getters and setters. toString prints every
 * field, which helps with logging.
 */
package com.galvonor.screenrecorder.http.entity.bean;

public class TutorialBean {
    /**
     * The fields are package-private rather than private, so code in the same package can read and
     * write them directly.
     */
    String title;
    String content;
    String videoCover;
    String videoUrl;
    /**
     * The duration is stored as text and is never parsed here, so it can hold whatever format it
     * was given.
     */
    String longTime;

    public String getContent() {
        return content;
    }

    public String getLongTime() {
        return longTime;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Each field is printed inside single quotes, and null fields appear as the text null.
        return "TutorialBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", longTime='" + longTime + '\'' +
                '}';
    }
}
