/*
 * Forwards onSuccess, onError and onComplete unchanged to the downstream observer and keeps the
 * upstream Disposable3 in its own AtomicReference slot, which onSubscribe fills through
 * DisposableHelper2.setOnce. dispose acts on that slot first and then on the DisposableTask
 * created in the constructor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposingObserver<T> extends AtomicReference<Disposable3> implements SingleObserver<T>, Disposable3 {

	private static final long serialVersionUID = 8571289934935992137L;

	public final SingleObserver<? super T> downstream;
	public final DisposableTask task;

	public DisposingObserver(SingleObserver<? super T> actual) {
		this.downstream = actual;
		this.task = new DisposableTask();
	}

	@Override
	public void dispose() {
		DisposableHelper2.dispose(this);
		task.dispose();
	}

	@Override
	public boolean isDisposed() {
		// Only the held upstream reference is checked, so the state of the DisposableTask does not
		// affect the result.
		return DisposableHelper2.isDisposed(get());
	}

	@Override
	public void onComplete() {
		downstream.onComplete();
	}

	@Override
	public void onError(Throwable e) {
		downstream.onError(e);
	}

	@Override
	public void onSubscribe(Disposable3 d) {
		DisposableHelper2.setOnce(this, d);
	}

	@Override
	public void onSuccess(T value) {
		downstream.onSuccess(value);
	}

}
