/*
 * Swaps disposables in and out of an atomic reference until the task is disposed; after that,
 * every new one is disposed on arrival.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one Disposable3 at a time; disposing the task also disposes the held one.
 */
public final class DisposableTask extends AtomicReference<Disposable3> implements Disposable3 {
    /**
     * Needed because AtomicReference is Serializable.
     */
    private static final long serialVersionUID = -754898800686245608L;

    /**
     * Stores next in place of the current one without disposing the current one. Once this task
     * is disposed, next is disposed at once.
     */
    public boolean replace(Disposable3 next) {
        // The loop retries when another thread changed the value between get and compareAndSet.
        // The old value is dropped, not disposed, so whoever owns it must dispose it.
        for (;;) {
            Disposable3 current = get();
            if (current == DisposableHelper2.DISPOSED) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (compareAndSet(current, next)) {
                return true;
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper2.isDisposed(get());
    }
}
