/*
 * A single null-safe check used before showing UI from an activity.
 */
package unnamed;

import android.app.Activity;

/**
 * Whether an activity can no longer show anything: missing, finishing or destroyed.
 */
public class ActivityUtils {
    public static boolean isInvalid(Activity activity) {
        // The null test comes first, so the later calls are never made on null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
