/*
 * Scheduler whose workers each run tasks through a NewThreadWorker built from one shared thread
 * factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends ResponseConverter {
  private static final String THREAD_NAME_PREFIX = "RxNewThreadScheduler";
  private static final String KEY_NEWTHREAD_PRIORITY = "rx2.newthread-priority";
  public static final RxThreadFactory DEFAULT_THREAD_FACTORY;
  public final ThreadFactory threadFactory;
  static {
    // Priority comes from the rx2.newthread-priority system property, defaults to normal and is
    // clamped to 1..10; for example, 15 becomes 10.
    int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
        Integer.getInteger(KEY_NEWTHREAD_PRIORITY, Thread.NORM_PRIORITY)));

    DEFAULT_THREAD_FACTORY = new RxThreadFactory(THREAD_NAME_PREFIX, priority);
  }


  public NewThreadScheduler() {
    this.threadFactory = DEFAULT_THREAD_FACTORY;
  }



  @Override
  public ResponseConverter.Worker createWorker() {
    return new NewThreadWorker(threadFactory);
  }
}
