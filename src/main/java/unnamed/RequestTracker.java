package unnamed;

import java.util.HashSet;
import java.util.Set;

public class RequestTracker {
    /**
     * HashSet keeps each item once, in no order, and is not synchronized.
     */
    public final Set<TrackedItem> pending = new HashSet<>();
}
