/*
 * Holds a non-null value until dispose clears it atomically and passes it to onDisposed;
 * isDisposed is true once the reference is null.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableReference<T> extends AtomicReference<T> implements Disposable3 {
	private static final long serialVersionUID = 6537757548749041217L;

	public DisposableReference(T value) {
		super(Objects.requireNonNull(value, "value is null"));
	}

	@Override
	public final void dispose() {
		// The plain read avoids a write when already disposed, and getAndSet lets only one of
		// several racing callers get the value, so onDisposed runs at most once.
		if (get() != null) {
			T value = getAndSet(null);
			if (value != null) {
				onDisposed(value);
			}
		}
	}

	public abstract void onDisposed(T value);

	@Override
	public final boolean isDisposed() {
		return get() == null;
	}
}
