package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Default implementations of optional {@link MediaSource} methods.
 *
 * @see MediaSource
 */
public final class MediaSourceDefaults {

    /**
     * @see MediaSource
     * @see MediaSource#getTag()
     */
    @Nullable
    @Deprecated
    public static Object getTag(MediaSource mediaSource) {
        // Always null, whatever source is passed; the argument is never read.
        return null;
    }

    /**
     * @see MediaSource
     * @see MediaSource#getInitialTimeline()
     */
    @Nullable
    public static Timeline getInitialTimeline(MediaSource mediaSource) {
        // Null means no timeline is available yet, so callers must handle its absence.
        return null;
    }

    /**
     * @see MediaSource
     * @see MediaSource#isSingleWindow()
     */
    public static boolean isSingleWindow(MediaSource mediaSource) {
        // Always true, so sources using this default report a single window.
        return true;
    }
}
