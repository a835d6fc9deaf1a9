/*
 * Runnable that makes the RequirementsWatcher owning the given network callback recheck its unmet
 * network requirements, and does nothing once that watcher's network callback has been cleared.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class NetworkCheckRunnable implements Runnable {
    public final  RequirementsWatcher.NetworkCallback callback;

    public NetworkCheckRunnable(RequirementsWatcher.NetworkCallback networkCallback) {
        this.callback = networkCallback;
    }

    @Override
    public final void run() {
        // Recheck only while a network callback is set.
        if (callback.this$0.networkCallback != null) {
            callback.this$0.recheckNotMetNetworkRequirements();
        }
    }
}
