package unnamed;

import java.util.Objects;

public class TaskQueueRunner implements Runnable {
    public final TaskQueue queue;

    public TaskQueueRunner(TaskQueue queue2) {
        this.queue = queue2;
    }

    @Override
    public void run() {
        TaskQueue queue2 = this.queue;
        Objects.requireNonNull(queue2);
        // The loop runs until interrupted. An interrupt is re-recorded on the thread and the loop exits.
        while (true) {
            try {
                queue2.process((TaskQueue.EntryReference) queue2.queue.remove());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
