/*
 * Adapts the platform MediaDrm event callback to ExoPlayer's ExoMediaDrm listener, forwarding each
 * event together with the FrameworkMediaDrm wrapper given at construction.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.Objects;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final FrameworkMediaDrm drm;
    public final ExoMediaDrm.OnEventListener listener;

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        FrameworkMediaDrm frameworkMediaDrm = this.drm;
        ExoMediaDrm.OnEventListener onEventListener = this.listener;
        // Throws NullPointerException before forwarding if the wrapper is null; the incoming
        // mediaDrm argument is not passed on.
        Objects.requireNonNull(frameworkMediaDrm);
        onEventListener.onEvent(frameworkMediaDrm, sessionId, event, extra, data);
    }

    public DrmEventForwarder(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnEventListener onEventListener) {
        this.drm = frameworkMediaDrm;
        this.listener = onEventListener;
    }
}
