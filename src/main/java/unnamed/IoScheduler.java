/*
 * Scheduler whose createWorker returns a new SchedulerWorker each time; all workers share one
 * thread factory.
 */
package unnamed;

/**
 * Gives each worker its own background thread, named "RxCachedThreadScheduler-n".
 */
public final class IoScheduler extends Scheduler {
    public static final NamedThreadFactory2 THREAD_FACTORY = new NamedThreadFactory2("RxCachedThreadScheduler");

    @Override
    public Worker createWorker() {
        return new SchedulerWorker(THREAD_FACTORY);
    }
}
