/*
 * Immutable event carrying a count, whether it is for videos and whether it is for the recycle
 * bin.
 */
package unnamed;

/**
 * How many videos (or images) a media list holds, posted on the EventBus for the tab titles.
 */
public class MediaCountEvent {
    private final boolean video;
    private final boolean recycleBin;
    private final int count;

    public MediaCountEvent(boolean video, boolean recycleBin, int count) {
        this.video = video;
        this.recycleBin = recycleBin;
        this.count = count;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isRecycleBin() {
        return recycleBin;
    }

    public int getVideoCount() {
        return count;
    }

    /**
     * Returns the same count as getVideoCount; isVideo tells which kind it counts.
     */
    public int getImageCount() {
        return count;
    }
}
