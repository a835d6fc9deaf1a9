/*
 * ThreadFactory that gives every new thread the same fixed name; priority and daemon status are
 * inherited from the thread that calls newThread.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    @Override
    public final Thread newThread(Runnable runnable) {
        int sdkInt = Util.SDK_INT;
        return new Thread(runnable, this.threadName);
    }

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }
}
