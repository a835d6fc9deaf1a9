/*
 * Adapts the platform MediaDrm expiration callback to ExoPlayer's listener. It forwards the
 * session id and expiration time unchanged, but passes the FrameworkMediaDrm wrapper instead of
 * the raw MediaDrm it received.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class ExpirationUpdateWrapper implements MediaDrm.OnExpirationUpdateListener {
    public final FrameworkMediaDrm mediaDrm;
    public final ExoMediaDrm.OnExpirationUpdateListener listener;

    public ExpirationUpdateWrapper(FrameworkMediaDrm mediaDrm, ExoMediaDrm.OnExpirationUpdateListener listener) {
        this.mediaDrm = mediaDrm;
        this.listener = listener;
    }

    @Override
    public final void onExpirationUpdate(MediaDrm drm, byte[] sessionId, long expirationTimeMs) {
        listener.onExpirationUpdate(mediaDrm, sessionId, expirationTimeMs);
    }
}
