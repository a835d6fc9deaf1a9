/*
 * Broadcast receiver tied to a PermissionRequestThread. On a broadcast, it unregisters the
 * thread's stored receiver and dispatches the current request's PermissionManager through a
 * RequestDispatchTask. It then wakes the thread waiting on the request thread's monitor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public class ReceiverCallbackRunnable extends BroadcastReceiver {
    public static final int INITIAL_STATE = 0;

    public interface Callback {
    }

    public final Context context;
    public final Callback callback;

    public ReceiverCallbackRunnable(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PermissionRequestThread requestThread = (PermissionRequestThread) this.callback;

        // notify requires holding requestThread's monitor, so all handling runs inside this block,
        // and the waiting thread resumes only after the block exits.
        synchronized (requestThread) {
            ReceiverCallbackRunnable receiver = requestThread.receiver;
            receiver.context.unregisterReceiver(receiver);
            PermissionManager controller = (PermissionManager) requestThread.currentRequest.controller;
            Objects.requireNonNull(controller);
            new RequestDispatchTask(controller).execute();

            // Wakes the thread waiting on this request.
            requestThread.notify();
        }
    }
}
