/*
 * Deferred call that asks the StreamVolumeManager to refresh its volume and notify listeners if
 * the volume changed.
 */
package unnamed;

import com.google.android.exoplayer2.StreamVolumeManager;

public final class VolumeUpdateRunnable implements Runnable {
    public final StreamVolumeManager streamVolumeManager;

    public VolumeUpdateRunnable(StreamVolumeManager streamVolumeManager) {
        this.streamVolumeManager = streamVolumeManager;
    }

    @Override
    public final void run() {
        this.streamVolumeManager.updateVolumeAndNotifyIfChanged();
    }
}
