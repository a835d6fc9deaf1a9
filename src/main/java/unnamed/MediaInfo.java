/*
 * Result holder for a probe: a duration string and the list of stream entries.
 */
package unnamed;

import java.util.List;

/**
 * What probing a media file gives: its duration in seconds and one entry per stream, keyed as
 * ffprobe names them (codec_type, width, height, bit_rate, avg_frame_rate).
 */
public class MediaInfo {
    /**
     * Seconds as text with three decimals, e.g. "30.000".
     */
    public final String duration;
    public final List<JsonWrapper> streams;

    public MediaInfo(String duration, List<JsonWrapper> streams) {
        this.duration = duration;
        this.streams = streams;
    }

    public String getDuration() {
        return duration;
    }
}
