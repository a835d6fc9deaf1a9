/*
 * Keeps routes in insertion order and removes them while holding this object's lock.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DisposableRegistry {
    public final Set<Route> disposables = new LinkedHashSet<Route>();

    public synchronized void remove(Route route) {
        this.disposables.remove(route);
    }
}
