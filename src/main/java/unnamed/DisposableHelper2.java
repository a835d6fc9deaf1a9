/*
 * An enum singleton that marks a reference as disposed, plus helpers that store, swap and check
 * disposables atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for a Disposable3 kept in an AtomicReference; DISPOSED marks a reference as disposed.
 */
public enum DisposableHelper2 implements Disposable3 {
    DISPOSED;

    public static boolean isDisposed(Disposable3 d) {
        return d == DISPOSED;
    }

    /**
     * Stores d if the reference is still empty. Otherwise d is disposed, and false is returned.
     */
    public static boolean setOnce(AtomicReference<Disposable3> field, Disposable3 d) {
        // compareAndSet succeeds only on null, so a reference that already holds a disposable or
        // DISPOSED rejects d.
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            return false;
        }
        return true;
    }

    public static boolean dispose(AtomicReference<Disposable3> field) {
        // The plain read first avoids a write when the reference is already disposed. getAndSet
        // then lets exactly one caller take the previous value and dispose it, and only that
        // caller gets true.
        Disposable3 current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                // A null previous value means nothing was stored yet; the reference still ends as
                // DISPOSED.
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * True when next may be stored: current is still empty. A second subscription is disposed.
     */
    public static boolean validate(Disposable3 current, Disposable3 next) {
        if (current != null) {
            next.dispose();
            return false;
        }
        return true;
    }

    /**
     * The marker itself has nothing to release, and it always reports itself disposed.
     */
    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
