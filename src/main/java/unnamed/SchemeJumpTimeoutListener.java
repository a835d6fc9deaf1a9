/*
 * Runs as the consumer of the client's timer. It stores one of two fixed messages in
 * client.pendingMessage, disposes and clears the timer, and logs the message.
 */
package unnamed;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Three seconds after the dialog's jump to another app: the jump succeeded when no home key was
 * seen and the app has left the foreground.
 */
public final class SchemeJumpTimeoutListener implements Consumer2 {
    public final SchemeInterceptClient client;

    public SchemeJumpTimeoutListener(SchemeInterceptClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object t) {
        HomeKeyReceiver receiver = client.statsCollector;
        // The first message needs all three conditions. A null HomeKeyReceiver, a pressed home
        // key, or the app still in the foreground each lead to the second message.
        if (receiver != null && !receiver.homePressed && !AppUtils.isAppForeground(client.context)) {
            client.pendingMessage = "跳转成功";
        } else {
            client.pendingMessage = "跳转失败";
        }
        if (client.timerDisposable != null) {
            client.timerDisposable.dispose();
            client.timerDisposable = null;
        }
        BuglyLog.d(SchemeInterceptClient.TAG, client.pendingMessage);
    }
}
