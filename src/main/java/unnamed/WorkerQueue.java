/*
 * Creates an unbounded LinkedBlockingQueue and, at construction, hands it to a newly started
 * PermissionRequestThread.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 由后台线程处理的任务队列
 */
public class WorkerQueue {
    public static WorkerQueue instance;
    public final BlockingQueue<QueueTask> queue;

    public WorkerQueue() {
        queue = new LinkedBlockingQueue<>();
        PermissionRequestThread thread = new PermissionRequestThread(queue);
        thread.start();
    }
}
