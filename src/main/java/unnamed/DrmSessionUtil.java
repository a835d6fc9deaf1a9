/*
 * DRM session helpers: a default that plays no clear samples without keys, and a swap that moves
 * one reference from the old session to the new one.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionUtil {
    public static boolean $default$playClearSamplesWithoutKeys(DrmSession _this) {
        return false;
    }

    public static void replaceSession(@Nullable DrmSession oldSession, @Nullable DrmSession newSession) {
        // The same session, including both null, leaves the reference counts untouched.
        if (oldSession == newSession) {
            return;
        }
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (oldSession != null) {
            oldSession.release(null);
        }
    }

}
