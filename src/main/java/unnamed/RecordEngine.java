/*
 * Drives one recording on a HandlerThread. Message 0 runs record, which opens an MP4 muxer and
 * builds the display encoder, plus the microphone and audio encoder when audioConfig is set. Video
 * frames reach writeSample through RecorderCallback, while recordAudio pulls audio by rescheduling
 * itself as message 3. The muxer starts only after every expected track has been added, and
 * earlier video frames are queued until then. thread and handler must be assigned before message 0
 * is handled; stop releases everything and quits the thread.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records the virtual display, drawn through the GL encoder of a VirtualDisplayEncoder, and the
 * microphone into one MP4 file at path. All work runs on its own thread (see
 * ScreenRecordManager.startHandlerThread); message 0 starts, 1 stops, 2 stops on an error and 3
 * feeds the microphone.
 */
public class RecordEngine {
    public static final String TAG = "ScreenRecorder";
    /**
     * Path and file name of the last recording that stop saved; they are static, so they outlive
     * this engine.
     */
    public static String cachedPath;
    public static String cachedName;
    public final Context context;
    public final EncoderConfig videoConfig;
    public final AudioEncodeConfig audioConfig;
    public final VirtualDisplay display;
    public final String path;
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Buffer infos of video frames held back before the muxer starts. They are kept in the same
     * order as the encoder's pendingFrames indexes, so each index pairs with its info.
     */
    public final LinkedList<MediaCodec.BufferInfo> pendingInfos = new LinkedList<>();
    public final RecordController controller = ScreenRecordManager.INSTANCE.params;
    /**
     * True once the muxer has started, so a file with content is being written.
     */
    public boolean finished;
    public boolean muxerStarted;
    public HandlerThread thread;
    public NavArgs2 handler;
    public Listener callback;
    public VirtualDisplayEncoder encoder;
    public AudioFormatAdapter audioEncoder;
    public AudioRecord mic;
    public MediaMuxer muxer;
    /**
     * These stay -1 until the muxer adds the track, and startMuxerIfReady waits on them.
     */
    public int videoTrack = -1;
    public int audioTrack = -1;
    public long audioStartTime;
    /**
     * Scratch buffer that paused audio is read into and discarded; its 4096 bytes also set the
     * lower bound of the microphone buffer size.
     */
    public final byte[] pauseBuffer = new byte[4096];

    public RecordEngine(Context context, EncoderConfig video, AudioEncodeConfig audio, VirtualDisplay display, String path) {
        this.context = context;
        this.videoConfig = video;
        this.audioConfig = audio;
        this.display = display;
        this.path = path;
    }

    public void setRunning(boolean running) {
        this.running.set(running);
        if (!running) {
            stop();
        }
    }

    public final void record() throws IOException {
        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        encoder = new VirtualDisplayEncoder(context, videoConfig, display);
        encoder.callback = new RecorderCallback(controller, this);
        // The encoder's handler runs on this engine's thread, so format changes and errors are
        // handled in line with the engine's own messages.
        encoder.handler = new VirtualDisplayEncoder.EncoderHandler(thread.getLooper(), encoder.callback);
        new EglPrepareTask(encoder).run();
        if (audioConfig != null) {
            int channels = audioConfig.channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
            int size = AudioRecord.getMinBufferSize(audioConfig.sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT);
            mic = new AudioRecord(MediaRecorder.AudioSource.MIC, audioConfig.sampleRate, channels,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, pauseBuffer.length) * 2);
            audioEncoder = new AudioFormatAdapter(audioConfig);
            audioEncoder.start();
            mic.startRecording();
            // audioStartTime is taken right after the microphone starts, so audio timestamps count
            // from zero.
            audioStartTime = System.nanoTime();
            // The first message 3 starts the audio polling loop, which then keeps itself going.
            handler.sendEmptyMessage(3);
        }
        encoder.started.set(true);
        running.set(true);
        controller.started = true;
        controller.recordingState.postValue(true);
    }

    /**
     * Reads the microphone into the audio encoder and writes what it has encoded. While paused
     * the sound is read and dropped.
     */
    public final void recordAudio() {
        if (mic == null || !running.get()) return;
        MediaCodec codec = audioEncoder.codec;
        boolean fed = false;
        if (controller.paused) {
            fed = mic.read(pauseBuffer, 0, pauseBuffer.length) > 0;
        } else {
            int index = codec.dequeueInputBuffer(0);
            if (index >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(index);
                int read = Math.max(mic.read(buffer, buffer.remaining()), 0);
                // Timestamps are in microseconds with the paused time removed: 2.5 s after start
                // with 0.5 s paused gives (2,500,000,000 − 500,000,000) / 1000 = 2,000,000 µs.
                long pts = (System.nanoTime() - audioStartTime - encoder.pausedDuration.get()) / 1000;
                codec.queueInputBuffer(index, 0, read, pts, 0);
                fed = read > 0;
            }
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int out;
        while ((out = codec.dequeueOutputBuffer(info, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                audioTrack = muxer.addTrack(codec.getOutputFormat());
                startMuxerIfReady();
            } else if (out >= 0) {
                // Sound encoded before the muxer starts is dropped.
                if (muxerStarted && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    writeSample(audioTrack, codec.getOutputBuffer(out), info);
                }
                codec.releaseOutputBuffer(out, false);
            }
        }
        // After real input the next poll runs at once; otherwise it waits 10 ms so an idle
        // microphone doesn't keep the thread busy.
        if (fed) {
            handler.sendEmptyMessage(3);
        } else {
            handler.sendEmptyMessageDelayed(3, 10);
        }
    }

    /**
     * Starts the muxer once every track is known and writes the frames that waited for it.
     */
    public final void startMuxerIfReady() {
        // For example, with audio on and only the video track added, audioTrack is still -1, so
        // the call returns until the audio format arrives.
        if (muxerStarted || videoTrack < 0 || (audioConfig != null && audioTrack < 0)) return;
        muxer.start();
        muxerStarted = true;
        finished = true;
        MediaCodec codec = encoder.encoderHelper.codec;
        // Drains the held frames in arrival order, writing each with its matching info and then
        // releasing the codec buffer it held.
        while (!encoder.pendingFrames.isEmpty()) {
            int index = encoder.pendingFrames.poll();
            writeSample(videoTrack, codec.getOutputBuffer(index), pendingInfos.poll());
            codec.releaseOutputBuffer(index, false);
        }
    }

    public final void writeSample(int track, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // A missing buffer or empty sample is skipped; otherwise position and limit are set to the
        // sample's bytes within the codec buffer.
        if (buffer == null || info.size == 0) return;
        buffer.position(info.offset);
        buffer.limit(info.offset + info.size);
        muxer.writeSampleData(track, buffer, info);
    }

    /**
     * Releases the microphone, the encoders and the muxer, then reports the saved file. Called
     * from another thread, it is queued behind the work already sent to the recording thread.
     */
    public void stop() {
        // Before record has set up the handler, or when called on the recording thread itself, the
        // teardown runs right away.
        if (handler != null && Looper.myLooper() != thread.getLooper()) {
            handler.sendEmptyMessage(1);
            return;
        }
        running.set(false);
        if (mic != null) {
            mic.stop();
            mic.release();
            mic = null;
        }
        if (audioEncoder != null && audioEncoder.codec != null) {
            audioEncoder.codec.release();
            audioEncoder.codec = null;
        }
        if (encoder != null) {
            // The display's surface is detached before the video encoder that owns it is released.
            display.setSurface(null);
            encoder.encoderHelper.release();
            encoder = null;
        }
        boolean saved = false;
        if (muxer != null) {
            try {
                // Only a started muxer is stopped; saved stays false if the muxer never started or
                // its stop throws, so no file is reported.
                if (muxerStarted) {
                    muxer.stop();
                    saved = true;
                }
            } catch (IllegalStateException e) {
                BuglyLog.e(TAG, "muxer stop : " + e.getMessage());
            }
            muxer.release();
            muxer = null;
        }
        controller.started = false;
        controller.paused = false;
        controller.recordingState.postValue(false);
        if (saved) {
            cachedPath = path;
            cachedName = new File(path).getName();
            if (callback != null) {
                callback.onFileSaved(path);
            }
        }
        if (thread != null) {
            // quitSafely lets messages already due run and drops delayed ones, such as a pending
            // 10 ms audio poll.
            thread.quitSafely();
        }
    }

    public interface Listener {
        void onFileSaved(String path);
    }

    public class NavArgs2 extends Handler {
        public NavArgs2(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        record();
                    } catch (Exception e) {
                        BuglyLog.e(TAG, "record : " + e);
                        stop();
                    }
                    break;
                case 1:
                // Message 2 carries the encoder's exception in obj, which is logged before
                // stopping.
                case 2:
                    if (msg.obj != null) {
                        BuglyLog.e(TAG, "encoder error : " + msg.obj);
                    }
                    stop();
                    break;
                case 3:
                    recordAudio();
                    break;
            }
        }
    }
}
