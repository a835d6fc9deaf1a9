package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class for tracking and interacting with lifecycle listeners tied to an associated {@link
 * Lifecycle}.
 */
public final class LifecycleListenerSet implements Lifecycle {
    /**
     * Weak keys let a target referenced only here be garbage collected. It then drops out of the
     * set without an explicit removal.
     */
    public final Set<Target2<?>> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<Target2<?>, Boolean>());

    /**
     * Called by the associated lifecycle when it receives a start event.
     */
    @Override
    public void onStart() {
        // Each event reaches every tracked target. The order is unspecified because the backing
        // map is hashed.
        for (Target2<?> glideTarget : Constants.snapshot(lifecycleListeners)) {
            glideTarget.onStart();
        }
    }

    /**
     * Called by the associated lifecycle when it receives a stop event.
     */
    @Override
    public void onStop() {
        for (Target2<?> glideTarget : Constants.snapshot(lifecycleListeners)) {
            glideTarget.onStop();
        }
    }

    /**
     * Called by the associated lifecycle when it receives a destroy event.
     */
    @Override
    public void onDestroy() {
        for (Target2<?> glideTarget : Constants.snapshot(lifecycleListeners)) {
            glideTarget.onDestroy();
        }
    }
}
