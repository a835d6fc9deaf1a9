/*
 * Gathers errors from concurrent callers into one atomic slot: addThrowable combines each new
 * error with the one already held, and terminate seals the slot with the TERMINATED marker and
 * returns what was gathered.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    public boolean addThrowable(Throwable t) {
        for (;;) {
            Throwable current = get();
            if (current == ExceptionUtils.TERMINATED) {
                return false;
            }
            Throwable update;
            if (current == null) {
                update = t;
            } else {
                update = new CompositeException2(current, t);
            }
            // If another thread changed the slot first, the loop rereads it and retries.
            if (compareAndSet(current, update)) {
                return true;
            }
        }
    }

    public boolean isTerminated() {
        return get() == ExceptionUtils.TERMINATED;
    }

    public Throwable terminate() {
        Throwable current = get();
        // A repeat call skips the swap and returns the TERMINATED marker itself.
        if (current != ExceptionUtils.TERMINATED) {
            current = getAndSet(ExceptionUtils.TERMINATED);
        }
        return current;
    }
}
