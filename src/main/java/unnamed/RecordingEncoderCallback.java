/*
 * Bridges the codec callback to the VirtualDisplayEncoder. Output buffers go straight to its
 * callback on the calling thread, the format change is posted as a message, and errors go to the
 * handler's onEncoderError.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Message;

/**
 * Codec callback of the GL encoder: hands its events to the VirtualDisplayEncoder's callback, the
 * format change and errors through its handler.
 */
public final class RecordingEncoderCallback implements EncoderCallback.Listener {
    public final VirtualDisplayEncoder recorder;

    public RecordingEncoderCallback(VirtualDisplayEncoder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onOutputBufferAvailable(EncoderCallback encoder, int index, MediaCodec.BufferInfo info) {
        recorder.callback.onOutputBufferAvailable(encoder, index, info);
    }

    @Override
    public void onOutputFormatChanged(EncoderCallback encoder, MediaFormat format) {
        // Posting the format change makes it run on the handler's looper rather than inside this
        // call, in order with the recording thread's other messages.
        Message.obtain(recorder.handler, new OutputFormatChangedRunnable(recorder.handler, encoder, format)).sendToTarget();
    }

    @Override
    public void onError(ErrorReporter reporter, Exception err) {
        recorder.handler.onEncoderError(recorder, err);
    }
}
