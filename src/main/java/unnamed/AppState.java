/*
 * An immutable pair: a readiness value taken at construction and a LiveData for later changes.
 */
package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Whether the ad SDK is ready, and the LiveData that reports it.
 */
public class AppState {
    /**
     * This snapshot does not follow readyState, so readers that need updates must observe the
     * LiveData.
     */
    public final boolean ready;
    public final LiveData<Boolean> readyState;

    public AppState(boolean ready, LiveData<Boolean> readyState) {
        this.ready = ready;
        this.readyState = readyState;
    }
}
