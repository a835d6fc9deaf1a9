/*
 * Passes an encoder's output format change to the listener stored on the handler's callback field,
 * and does nothing when no listener is set.
 */
package unnamed;

import android.media.MediaFormat;

public final class OutputFormatChangedRunnable implements Runnable {
    public final VirtualDisplayEncoder.EncoderHandler handler;
    public final EncoderCallback encoder;
    public final MediaFormat format;

    public OutputFormatChangedRunnable(VirtualDisplayEncoder.EncoderHandler encoderHandler, EncoderCallback encoderCallback, MediaFormat mediaFormat) {
        this.handler = encoderHandler;
        this.encoder = encoderCallback;
        this.format = mediaFormat;
    }

    @Override
    public final void run() {
        VirtualDisplayEncoder.EncoderHandler encoderHandler = this.handler;
        EncoderCallback encoderCallback = this.encoder;
        MediaFormat mediaFormat = this.format;
        // The listener is read when run executes, not when the runnable was built, so a listener
        // set or cleared in between is honored.
        EncoderCallback.Listener listener = encoderHandler.callback;
        if (listener != null) {
            listener.onOutputFormatChanged(encoderCallback, mediaFormat);
        }
    }
}
