/*
 * Receives video encoder events for one RecordEngine and writes into its muxer through the
 * engine's fields, so it relies on the engine's encoder, muxer and handler being set.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

/**
 * Video callback of a RecordEngine: adds the video track and writes the encoded frames, leaving
 * out those of a pause and shifting the later ones back by the paused time.
 */
public final class RecorderCallback implements EncoderCallback.Listener {
    public final RecordController recorder;
    public final RecordEngine engine;

    public RecorderCallback(RecordController recorder, RecordEngine engine) {
        this.recorder = recorder;
        this.engine = engine;
    }

    @Override
    public void onOutputBufferAvailable(EncoderCallback encoder, int index, MediaCodec.BufferInfo info) {
        VirtualDisplayEncoder video = engine.encoder;
        // Codec config buffers are dropped because the muxer takes that data from the format it
        // was given when the track was added.
        if (video.paused.get() || (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            encoder.codec.releaseOutputBuffer(index, false);
            return;
        }
        // pausedDuration is in nanoseconds: a frame at 10,000,000 µs after 3,000,000,000 ns of
        // pause is stamped 7,000,000 µs.
        info.presentationTimeUs -= video.pausedDuration.get() / 1000;
        // Frames that come before the muxer starts wait for it.
        if (!engine.muxerStarted) {
            video.pendingFrames.add(index);
            // The codec buffer index stays unreleased, together with its info, until
            // startMuxerIfReady writes and releases it.
            engine.pendingInfos.add(info);
            return;
        }
        engine.writeSample(engine.videoTrack, encoder.codec.getOutputBuffer(index), info);
        encoder.codec.releaseOutputBuffer(index, false);
        // Elapsed time is posted in milliseconds, which is 7000 in the example above.
        recorder.elapsedTime.postValue(info.presentationTimeUs / 1000);
    }

    @Override
    public void onOutputFormatChanged(EncoderCallback encoder, MediaFormat format) {
        // A format change that arrives after stop has cleared the muxer is ignored.
        if (engine.muxer == null) return;
        engine.videoTrack = engine.muxer.addTrack(format);
        engine.startMuxerIfReady();
    }

    @Override
    public void onError(ErrorReporter reporter, Exception err) {
        // The error travels as message 2, so the teardown runs on the recording thread.
        engine.handler.obtainMessage(2, err).sendToTarget();
    }
}
