/*
 * Subclasses give the format and may adjust the codec before it starts. start creates, configures
 * and starts the codec once. Output buffers, format changes and errors reach the listener with
 * this encoder as the source.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

/**
 * Base of the encoders: creates the named codec from createFormat(). With a callback set the codec
 * runs asynchronously and reports to it on the looper of the thread that called start().
 */
public abstract class EncoderCallback implements ErrorReporter {
    public final String codecName;
    public MediaCodec codec;
    /**
     * Read only inside start, so it must be set before start for asynchronous mode; set later, it
     * has no effect.
     */
    public Listener callback;

    public EncoderCallback(String codecName) {
        this.codecName = codecName;
    }

    public abstract MediaFormat createFormat();

    /**
     * Runs between configure and start of the codec.
     */
    public void onCodecCreated(MediaCodec codec) {
    }

    public void start() throws IOException {
        // A second start throws, because codec is set after the first successful start.
        if (codec != null) {
            throw new IllegalStateException("prepared!");
        }
        MediaFormat format = createFormat();
        // A null name picks the default encoder for the format's MIME type.
        MediaCodec encoder = codecName != null ? MediaCodec.createByCodecName(codecName)
                : MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
        if (callback != null) {
            // Registered before configure, as MediaCodec requires for asynchronous mode.
            encoder.setCallback(new MediaCodec.Callback() {
                // Input buffers are ignored here; nothing is queued by this class.
                @Override
                public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
                }

                @Override
                public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
                    callback.onOutputBufferAvailable(EncoderCallback.this, index, info);
                }

                @Override
                public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                    callback.onError(EncoderCallback.this, e);
                }

                @Override
                public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
                    callback.onOutputFormatChanged(EncoderCallback.this, mediaFormat);
                }
            });
        }
        // Configured with no surface and no crypto; CONFIGURE_FLAG_ENCODE makes it an encoder.
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        onCodecCreated(encoder);
        encoder.start();
        // Assigned only after start returns, so a throw in configure or start leaves codec null.
        codec = encoder;
    }

    public interface Listener extends ErrorReporter.Listener {
        void onOutputBufferAvailable(EncoderCallback encoder, int index, MediaCodec.BufferInfo info);

        void onOutputFormatChanged(EncoderCallback encoder, MediaFormat format);
    }
}
