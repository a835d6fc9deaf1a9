/*
 * Ties a VirtualDisplay to a ScreenRecordEncoder built from the given context and config. It keeps
 * a list of pending Integer frames and holds the start flag, pause flag and pause timings in
 * atomics, so they can be read and set without locks. Its nested handler turns encoder errors into
 * callbacks run on the handler's looper.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class VirtualDisplayEncoder implements ErrorReporter {
    public static final String TAG;
    public final LinkedList<Integer> pendingFrames = new LinkedList();
    public final VirtualDisplay virtualDisplay;
    public EncoderHandler handler;
    public EncoderCallback.Listener callback;
    public final ScreenRecordEncoder encoderHelper;
    /**
     * Pause state of the recording: pauseTime and pausedDuration are in nanoseconds.
     */
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicLong pauseTime = new AtomicLong(0);
    public final AtomicLong pausedDuration = new AtomicLong(0);

    static {
        TAG = "cx";
    }

    public VirtualDisplayEncoder(Context context, EncoderConfig screenConfig, VirtualDisplay virtualDisplay) {
        new LinkedList<>();
        this.encoderHelper = new ScreenRecordEncoder(context, screenConfig);
        this.virtualDisplay = virtualDisplay;
    }

    /**
     * Handler bound to a looper chosen by the caller. onEncoderError logs the encoder and message,
     * then sends an ErrorCallbackRunnable in a Message, so the callback runs on that looper rather
     * than on the thread that reported the error.
     */
    public static class EncoderHandler extends Handler {
        public final EncoderCallback.Listener callback;

        public EncoderHandler(Looper looper, EncoderCallback.Listener callback) {
            super(looper);
            this.callback = callback;
        }

        public void onEncoderError(ErrorReporter encoder, Exception e) {
            BuglyLog.d(VirtualDisplayEncoder.TAG, "encoder:" + encoder);
            // A null message logs as "exception:null".
            BuglyLog.d(VirtualDisplayEncoder.TAG, "exception:" + e.getMessage());
            Message.obtain(this, new ErrorCallbackRunnable(this, encoder, e)).sendToTarget();
        }
    }
}
