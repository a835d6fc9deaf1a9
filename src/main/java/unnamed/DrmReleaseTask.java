/*
 * Runnable that reports a DRM session release to one listener. The window index and media period
 * id are read from the dispatcher when run() executes, not at construction.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmReleaseTask implements Runnable {
    public final DrmSessionEventListener.EventDispatcher eventDispatcher;
    public final DrmSessionEventListener listener;

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        this.listener.onDrmSessionReleased(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
    }

    public DrmReleaseTask(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener listener) {
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
    }
}
