/*
 * An atomic holder that collects errors until it is terminated. addThrowable uses a
 * compare-and-set loop to fold each new error into a CompositeException with the earlier ones.
 * terminate swaps in a marker, so any later addition is refused.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TerminableThrowableRef extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 3949248817947090603L;

    public boolean addThrowable(Throwable e) {
        Throwable t = TerminationMarker.TERMINATED;
        Throwable before;
        Throwable once;
        do {
            before = get();
            // once terminated, no more errors are accepted
            Throwable terminated = TerminationMarker.TERMINATED;
            if (before == terminated) {
                return false;
            }
            // The first error is stored as it is; adding e2 after e1 stores CompositeException(e1,
            // e2).
            if (before == null) {
                once = e;
            } else {
                once = new CompositeException(before, e);
            }
        } while (!compareAndSet(before, once));
        return true;
    }

    public boolean isTerminated() {
        Object obj = TerminationMarker.TERMINATED;
        return get() == obj;
    }

    public Throwable terminate() {
        Object obj = TerminationMarker.TERMINATED;
        Throwable before = get();
        Throwable last = TerminationMarker.TERMINATED;
        // Returns the collected error, or null if there was none. If already terminated, it
        // returns the marker itself.
        if (before != last) {
            before = getAndSet(last);
        }
        return before;
    }
}
