/*
 * Scheduler whose workers run tasks on threads from one shared, named thread factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Schedules work on a new thread.
 */
public final class NewThreadScheduler2 extends Scheduler {
    public final ThreadFactory threadFactory;
    public static final NamedThreadFactory2 SCHEDULER;

    static {
        // Priority is read from the rx2.newthread-priority system property, defaulting to
        // NORM_PRIORITY, and clamped to MIN_PRIORITY..MAX_PRIORITY; for example, 15 becomes 10.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        SCHEDULER = new NamedThreadFactory2("RxNewThreadScheduler", priority);
    }

    public NewThreadScheduler2() {
        super();
        this.threadFactory = SCHEDULER;
    }

    @Override
    public Worker createWorker() {
        return new SchedulerWorker(threadFactory);
    }
}
