/*
 * No-op static bodies for the VideoListener callbacks, each taking the listener as a leading
 * argument and ignoring it together with the size, rotation and pixel ratio values.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoListener;

/**
 * Default (empty) implementations of the {@link VideoListener} callbacks.
 */
public final class VideoListenerDefaults {

    public static void $default$onVideoSizeChanged(VideoListener listener, int width, int height,
            int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    public static void $default$onSurfaceSizeChanged(VideoListener listener, int width, int height) {
    }

    public static void $default$onRenderedFirstFrame(VideoListener listener) {
    }
}
