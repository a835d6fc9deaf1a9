package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/**
 * Glide options for loading a video frame as a thumbnail.
 */
public final class ThumbnailKeys {
    /** Time of the frame to decode, in microseconds. */
    public static final Option<Long> FRAME_TIME = VideoDecoder.TARGET_FRAME;
}
