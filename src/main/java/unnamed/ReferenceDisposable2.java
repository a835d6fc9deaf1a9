/*
 * A Disposable that holds a non-null resource. Disposal swaps the resource to null and hands the
 * old value to onDisposed, and the object reports disposed once the reference is null.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable2<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    public ReferenceDisposable2(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        // getAndSet lets only one concurrent caller see the resource, so onDisposed runs at most
        // once. The plain get skips the atomic write when the object is already disposed.
        if (get() != null) {
            T resource = getAndSet(null);
            if (resource != null) {
                onDisposed(resource);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    public abstract void onDisposed(T resource);
}
