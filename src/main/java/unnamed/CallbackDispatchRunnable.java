/*
 * Runnable that delivers a finished call's outcome to its callback, reporting cancellation as an
 * IOException failure instead of handing over the stored response.
 */
package unnamed;

import java.io.IOException;

public final class CallbackDispatchRunnable implements Runnable {
    public final CallHandle call;
    public final ResultCallback callback;
    public final CallResponse response;

    public CallbackDispatchRunnable(CallHandle call, ResultCallback callback, CallResponse response) {
        this.call = call;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // Cancellation is checked when the runnable runs, so a call canceled after its response
        // arrived still gets onFailure.
        if (call.this$0.delegate.isCanceled()) {
            callback.onFailure(call.this$0, new IOException("Canceled"));
        } else {
            callback.onResponse(call.this$0, response);
        }
    }
}
