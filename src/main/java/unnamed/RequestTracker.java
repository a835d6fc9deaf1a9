/*
 * Tracks Request2 objects in a weakly keyed set and a strongly held pending list, plus a paused
 * flag that toString reports.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    public final Set<TrackedItem> pending = new HashSet<>();
    public boolean isPaused;
    /**
     * The weak keys let a request leave this set once nothing else references it, so the set's
     * size can shrink without removeRequest.
     */
    public final Set<Request2> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public final List<Request2> pendingRequests = new ArrayList<>();

    public boolean removeRequest(@Nullable Request2 request) {
        if (request == null) {
            return true;
        }
        boolean remove = this.requests.remove(request);
        // Removes the request from both collections. A null request counts as success, and clear
        // runs only if the request was found in at least one of them.
        if (!this.pendingRequests.remove(request) && !remove) {
            return false;
        }
        request.clear();
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}
