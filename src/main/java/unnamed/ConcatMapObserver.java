/*
 * Observable built on UpstreamObservable whose constructor passes only the source to the
 * superclass and keeps none of its other arguments.
 */
package unnamed;

public final class ConcatMapObserver<T, R> extends UpstreamObservable<T, R> {

	public ConcatMapObserver(Observable<T> source, ThrowingFunction2<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors, int prefetch) {
		super(source);
	}
}
