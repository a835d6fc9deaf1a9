/*
 * Reports progress for one step of a multi-command run held by the listener's host CommandParams.
 * It logs the command count. Then, if cmdLength is nonzero and the weak callback still holds an
 * EditCallback, it divides the step value by cmdLength and passes the result to onProgress. The
 * first command also stores its share as baseProgress, which later commands add to.
 */
package unnamed;

import com.tencent.bugly.crashreport.BuglyLog;

import java.lang.ref.WeakReference;

public final class CommandCountTask implements Runnable {
    public final FfmpegProgressListener context;
    public final int value;

    public CommandCountTask(FfmpegProgressListener progressListener, int i) {
        this.context = progressListener;
        this.value = i;
    }

    @Override
    public final void run() {
        FfmpegProgressListener context = this.context;
        int value = this.value;
        BuglyLog.d(CommandParams.TAG, StringBuilderUtil.newBuilder("cmdCount : ").append(context.host.cmdLength).toString());
        CommandParams runner = context.host;
        // Guards both divisions below against a zero command count.
        if (runner.cmdLength != 0) {
            WeakReference<EditCallback> callbackRef = runner.callbackRef;
            // The callback is held weakly and may already be cleared; then nothing is reported.
            if (callbackRef != null && callbackRef.get() != null) {
                CommandParams current = context.host;
                // For the first command, value / cmdLength becomes the base: value 60 with 3
                // commands gives 20. Later commands add their share to it: value 30 reports 10 +
                // 20 = 30.
                if (current.cmdIndex == 0) {
                    current.baseProgress = value / current.cmdLength;
                    current.callbackRef.get().onProgress(context.host.baseProgress);
                } else {
                    EditCallback callback = current.callbackRef.get();
                    CommandParams latest = context.host;
                    int baseProgress = latest.baseProgress;
                    callback.onProgress(value / latest.cmdLength + baseProgress);
                }
            }
        }
    }
}
