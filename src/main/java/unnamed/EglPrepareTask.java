/*
 * Runnable that prepares the recorder's encoder. It logs the step, requires that no codec exists
 * yet, installs a RecordingEncoderCallback and a WrapperListener, and then starts the encoder. Any
 * exception, including the IllegalStateException raised when a codec already exists, goes to the
 * recorder's handler through onEncoderError instead of propagating.
 */
package unnamed;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class EglPrepareTask implements Runnable {
    public final VirtualDisplayEncoder recorder;

    @Override
    public final void run() {
        VirtualDisplayEncoder recorder = this.recorder;
        Objects.requireNonNull(recorder);
        BuglyLog.d(VirtualDisplayEncoder.TAG, "EglRecorder MSG_PREPARE");
        try {
            ScreenRecordEncoder encoderHelper = recorder.encoderHelper;
            RecordingEncoderCallback callback = new RecordingEncoderCallback(recorder);
            Objects.requireNonNull(encoderHelper);
            // The callback and listener are set before start(), so they are in place from the
            // moment the encoder runs.
            if (encoderHelper.codec == null) {
                encoderHelper.callback = callback;
                ScreenRecordEncoder encoderHelper2 = recorder.encoderHelper;
                encoderHelper2.listener = new WrapperListener(recorder);
                encoderHelper2.start();
                return;
            }
            throw new IllegalStateException("mEncoder is not null");
        } catch (Exception e) {
            recorder.handler.onEncoderError(recorder, e);
        }
    }

    public EglPrepareTask(VirtualDisplayEncoder recorder2) {
        this.recorder = recorder2;
    }
}
