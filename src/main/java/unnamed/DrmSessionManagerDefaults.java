/*
 * Supplies empty default bodies for DrmSessionManager's prepare and release, with the manager
 * passed in as _this.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmSessionManagerDefaults {
    public static void $default$prepare(DrmSessionManager _this) {
    }

    public static void $default$release(DrmSessionManager _this) {
    }
}
