/*
 * Delivers a DRM keys-removed event later. run passes the dispatcher's window index and media
 * period id to the listener's onDrmKeysRemoved, reading both when the task runs, not when it is
 * built.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

/**
 * DrmKeysRemovedTask
 */
public final class DrmKeysRemovedTask implements Runnable {
    public final DrmSessionEventListener.EventDispatcher eventDispatcher;
    public final DrmSessionEventListener listener;

    public DrmKeysRemovedTask(
            DrmSessionEventListener.EventDispatcher receiver,
            DrmSessionEventListener listener) {
        this.eventDispatcher = receiver;
        this.listener = listener;
    }

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        listener.onDrmKeysRemoved(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
    }
}
