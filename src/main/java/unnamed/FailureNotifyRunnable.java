/*
 * Holds a failure source, a callback and an error so the failure can be reported later by whoever
 * runs this Runnable. run hands the source's owner and the error to the callback's onFailure.
 */
package unnamed;

public final class FailureNotifyRunnable implements Runnable {
    public final FailureSource source;
    public final Callback callback;
    public final Throwable error;

    @Override
    public final void run() {
        FailureSource source = this.source;
        Callback callback = this.callback;
        Throwable error = this.error;
        callback.onFailure(source.owner, error);
    }

    public FailureNotifyRunnable(FailureSource source, Callback callback, Throwable error) {
        this.source = source;
        this.callback = callback;
        this.error = error;
    }


}
