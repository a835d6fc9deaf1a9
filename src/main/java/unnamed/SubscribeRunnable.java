/*
 * Subscribes the stored observer to the stored source when run, so the subscription happens on
 * whichever thread executes this runnable.
 */
package unnamed;

public final class SubscribeRunnable<T> implements Runnable {
    public final SingleObserver<? super T> observer;
    public final ObservableSource<T> source;

    public SubscribeRunnable(final SingleObserver<? super T> observer,
                             final ObservableSource<T> source) {
        this.observer = observer;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(observer);
    }
}
