package unnamed;

/**
 * A SingleObserver; it names the error and subscription callbacks again.
 */
public interface ResultObserver<T> extends SingleObserver<T> {
	void onError(Throwable e);
	
	void onSubscribe(Disposable3 disposable);
}
