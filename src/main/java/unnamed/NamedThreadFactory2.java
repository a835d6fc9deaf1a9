/*
 * Creates daemon threads named from a prefix and a running number, all with one fixed priority.
 * The counter is the AtomicLong this class extends, so concurrent calls to newThread still get
 * distinct numbers. When nonBlocking is set, threads are NonBlockingThread instances, a Thread
 * subclass that adds no behavior.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 extends AtomicLong implements ThreadFactory {

    private static final long serialVersionUID = -7789753024099756196L;

    public final String prefix;

    public final int priority;

    public final boolean nonBlocking;

    /**
     * Defaults to normal priority and plain Thread instances.
     */
    public NamedThreadFactory2(String prefix) {
        this(prefix, Thread.NORM_PRIORITY, false);
    }

    public NamedThreadFactory2(String prefix, int priority) {
        this(prefix, priority, false);
    }

    public NamedThreadFactory2(String prefix, int priority, boolean nonBlocking) {
        this.prefix = prefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet returns 1 on the first call, so prefix "io" yields io-1, io-2 and so on.
        String name = new StringBuilder(prefix).append('-').append(incrementAndGet()).toString();
        Thread t;

        if (nonBlocking) {
            t = new NonBlockingThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        // Thread.setPriority throws IllegalArgumentException for values outside MIN_PRIORITY to
        // MAX_PRIORITY.
        t.setPriority(priority);
        // As daemon threads, they do not keep the JVM running once all non-daemon threads end.
        t.setDaemon(true);
        return t;
    }

    public static final class NonBlockingThread extends Thread {
        public NonBlockingThread(Runnable target, String name) {
            super(target, name);
        }
    }

    @Override
    public String toString() {
        // Labelled RxThreadFactory followed by the prefix in brackets.
        return LogUtils.appendAll(LogUtils.newBuilder("RxThreadFactory["), prefix, "]");
    }
}
