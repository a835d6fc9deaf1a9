package unnamed;

/**
 * Declares only the error and subscription callbacks.
 */
public interface ResultObserver<T> {
	void onError(Throwable e);
	
	void onSubscribe(Disposable3 disposable);
}
