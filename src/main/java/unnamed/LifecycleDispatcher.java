/*
 * Holds a weakly keyed set of Lifecycle observers and passes start, stop and destroy events to
 * each one. It remembers the latest state, so an observer added late is brought up to date when it
 * registers.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public  class  LifecycleDispatcher implements LifecycleObserverSource {

    /**
     * A WeakHashMap backs the set, so an observer no longer referenced elsewhere can drop out
     * without removeObserver.
     */
    public final Set<Lifecycle> observers = Collections.newSetFromMap(new WeakHashMap<Lifecycle, Boolean>());

    public boolean started;

    public boolean destroyed;

    @Override
    public void addObserver(@NonNull Lifecycle observer) {
        // A new observer gets one call at once: onDestroy after destroy, which is never reset,
        // else onStart if started, else onStop.
        observers.add(observer);

        if (destroyed) {
            observer.onDestroy();
        } else if (started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    @Override
    public void removeObserver(@NonNull Lifecycle observer) {
        observers.remove(observer);
    }

    public void onStart() {
        started = true;

        for (Lifecycle lifecycle : Constants.snapshot(observers)) {
            lifecycle.onStart();
        }
    }


    public void onStop() {
        started = false;

        for (Lifecycle lifecycle : Constants.snapshot(observers)) {
            lifecycle.onStop();
        }
    }

    public void onDestroy() {
        destroyed = true;

        for (Lifecycle lifecycle : Constants.snapshot(observers)) {
            lifecycle.onDestroy();
        }
    }
}
