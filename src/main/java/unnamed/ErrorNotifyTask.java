/*
 * Deferred error delivery: the listener is looked up from the callbacks when the task runs, not
 * when it is built, and a missing listener makes the run a no-op.
 */
package unnamed;

public final class ErrorNotifyTask implements Runnable {
    public final RecordController.Callbacks listener;
    public final ErrorReporter result;
    public final Exception exception;

    @Override
    public final void run() {
        ErrorReporter.Listener errorListener = listener.errorListener;
        if (errorListener != null) {
            errorListener.onError(result, exception);
        }
    }

    public ErrorNotifyTask(RecordController.Callbacks callbacks, ErrorReporter reporter, Exception exception) {
        this.listener = callbacks;
        this.result = reporter;
        this.exception = exception;
    }
}
