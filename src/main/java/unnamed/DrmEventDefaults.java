/*
 * Holds static no-op bodies for six DrmSessionEventListener callbacks. Each takes the listener as
 * its first argument, followed by that callback's own parameters. Calling any of them does
 * nothing, so a listener that routes its calls here ignores those DRM session events.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmEventDefaults {

    public static void $default$onDrmSessionAcquired(DrmSessionEventListener listener, int windowIndex,
                                            MediaSource.MediaPeriodId mediaPeriodId) {}

    public static void $default$onDrmKeysLoaded(DrmSessionEventListener listener, int windowIndex,
                                       MediaSource.MediaPeriodId mediaPeriodId) {}

    /**
     * The error is received and dropped; nothing is logged or rethrown.
     */
    public static void $default$onDrmSessionManagerError(DrmSessionEventListener listener, int windowIndex,
                                                MediaSource.MediaPeriodId mediaPeriodId, Exception error) {}

    public static void $default$onDrmKeysRestored(DrmSessionEventListener listener, int windowIndex,
                                         MediaSource.MediaPeriodId mediaPeriodId) {}

    public static void $default$onDrmKeysRemoved(DrmSessionEventListener listener, int windowIndex,
                                        MediaSource.MediaPeriodId mediaPeriodId) {}

    public static void $default$onDrmSessionReleased(DrmSessionEventListener listener, int windowIndex,
                                            MediaSource.MediaPeriodId mediaPeriodId) {}

}
