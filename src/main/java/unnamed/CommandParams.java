/*
 * Queues ffmpeg commands on a single worker and reports to a weakly held EditCallback on the main
 * thread. addCommand only enqueues. runCommand executes each command, counts successes in cmdIndex
 * and baseProgress, and posts onProgress, onFinish, onError or onCancel. cmdLength and callbackRef
 * must be set before the first command runs, and the static cancelled flag is shared by every run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One run of queued FFmpeg commands. They execute one after another on a worker thread, in the
 * order they were added; the callback hears of each on the main thread. The run finishes once
 * cmdLength commands have succeeded, and stops at the first failure.
 */
public class CommandParams {
    public static final String TAG = CommandParams.class.getSimpleName();
    /**
     * Set to stop the run: the running command has been cancelled as well, and the run ends in
     * onCancel. A new run clears it.
     */
    public static volatile boolean cancelled;
    public int cmdLength;
    /** Commands that have succeeded so far. */
    public int cmdIndex;
    /** Percent reached by the commands that have succeeded. */
    public int baseProgress;
    /** Seconds of the running command's input, against which FfmpegProgressListener measures. */
    public float duration;
    /**
     * Set by the first failure or cancel; after that, every command still in the queue returns at
     * once without running.
     */
    public boolean stopped;
    public WeakReference<EditCallback> callbackRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // A single worker that ends when idle, so commands run in order and no thread is kept.
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public CommandParams() {
        cancelled = false;
    }

    public void addCommand(final String[] command) {
        // Each command is queued as its own task, so commands queued after a failure still run
        // their task and then leave through stopped.
        executor.execute(() -> runCommand(command));
    }

    public final void runCommand(String[] command) {
        if (stopped) {
            return;
        }
        // Once cancel is set, a queued command is not run at all; it takes the failure path, where
        // the posted callback sees cancelled and calls onCancel.
        int result = cancelled ? 255 : execute(command);
        if (result != FfmpegRunner.SUCCESS) {
            stopped = true;
            handler.post(() -> {
                EditCallback callback = callbackRef.get();
                // The callback is held weakly, so one that has been collected gets nothing, and
                // the run still ends.
                if (callback == null) return;
                if (cancelled) callback.onCancel();
                else callback.onError();
            });
            return;
        }
        cmdIndex++;
        // Example: with cmdLength 3, the successes give 33, 66 and 100, and the third success
        // posts onFinish; with cmdLength 0, the first success gives 100 and finishes.
        baseProgress = cmdLength > 0 ? cmdIndex * 100 / cmdLength : 100;
        final boolean finished = cmdIndex >= cmdLength;
        // These are copied into finals so the posted lambda sees this command's values and not
        // those of later commands.
        final int progress = baseProgress;
        handler.post(() -> {
            EditCallback callback = callbackRef.get();
            if (callback == null) return;
            if (finished) callback.onFinish();
            else callback.onProgress(progress);
        });
    }

    /**
     * Runs one command on the calling thread and returns ffmpeg's exit code. The arguments are
     * joined and split again, which drops the quotes around paths and filters.
     */
    public int execute(String[] command) {
        duration = 0;
        // Only the first -i counts; with no -i, or when MediaInfoUtils returns null, duration
        // stays 0.
        for (int i = 0; i < command.length - 1; i++) {
            if ("-i".equals(command[i])) {
                MediaInfo info = MediaInfoUtils.getMediaInfo(command[i + 1].replace("\"", ""));
                if (info != null) duration = Float.parseFloat(info.getDuration());
                break;
            }
        }
        return FfmpegRunner.execute(String.join(" ", command));
    }
}
