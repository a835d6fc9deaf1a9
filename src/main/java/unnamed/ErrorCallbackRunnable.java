/*
 * Passes an encoder error to the listener stored on a VirtualDisplayEncoder.EncoderHandler when
 * the task runs. The callback field is read only at run time, so if it has become null by then,
 * the error and exception are dropped silently.
 */
package unnamed;

/**
 * ErrorCallbackRunnable
 */
public final class ErrorCallbackRunnable implements Runnable {
    public final VirtualDisplayEncoder.EncoderHandler listener;
    public final ErrorReporter result;
    public final Exception e;

    public ErrorCallbackRunnable(VirtualDisplayEncoder.EncoderHandler receiver, ErrorReporter result, Exception e) {
        this.listener = receiver;
        this.result = result;
        this.e = e;
    }

    @Override
    public final void run() {
        VirtualDisplayEncoder.EncoderHandler listener = this.listener;
        ErrorReporter result = this.result;
        Exception e = this.e;
        ErrorReporter.Listener callback = listener.callback;
        if (callback != null) {
            callback.onError(result, e);
        }
    }
}
