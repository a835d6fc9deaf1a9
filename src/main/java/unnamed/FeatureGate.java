/*
 * Debounces repeated requests per integer feature key, using the uptime clock so wall-clock
 * changes do not affect it.
 */
package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Blocks a feature that is asked for again within half a second of its last time (a double tap).
 */
public final class FeatureGate {
    public static final SparseArray<Long> lastTimes = new SparseArray<>();

    public static boolean isBlocked(int feature) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastTimes.get(feature);
        // The time is recorded on every call, blocked or not, so taps 400 ms apart keep blocking:
        // of calls at 0, 400 and 800 ms, the second and third are blocked.
        lastTimes.put(feature, now);
        return last != null && now - last < 500;
    }
}
