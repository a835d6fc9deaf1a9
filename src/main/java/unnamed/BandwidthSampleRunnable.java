/*
 * Holds one bandwidth sample and hands it to a listener when run, so the callback can run later on
 * whatever thread executes this Runnable.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class BandwidthSampleRunnable implements Runnable {
    public final BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener handlerAndListener;
    public final int elapsedMs;
    public final long bytes;
    public final long bitrate;

    public BandwidthSampleRunnable(BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener handlerAndListener, int elapsedMs, long bytes, long bitrate) {
        this.handlerAndListener = handlerAndListener;
        this.elapsedMs = elapsedMs;
        this.bytes = bytes;
        this.bitrate = bitrate;
    }

    @Override
    public final void run() {
        // Only the listener half of the pair is used; the handler is not touched here.
        handlerAndListener.listener.onBandwidthSample(elapsedMs, bytes, bitrate);
    }
}
