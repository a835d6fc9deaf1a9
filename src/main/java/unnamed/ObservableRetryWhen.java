/*
 * Resubscribes to a source each time it fails, for as long as a handler-built trigger observable
 * allows. Each upstream error is pushed into a subject that is handed to the handler. When the
 * handler's returned observable emits, the source is subscribed again. When it errors or
 * completes, downstream terminates. The outer observer's own atomic integer gates item and
 * terminal delivery. A separate wip counter makes the resubscription loop run on one caller
 * without recursion.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableRetryWhen<T> extends AbstractDelegatingCall<T, T> {
    public final ThrowingFunction<? super Observable<Throwable>, ? extends LiveDataSource<?>> handler;

    public ObservableRetryWhen(
            LiveDataSource<T> source,
            ThrowingFunction<? super Observable<Throwable>, ? extends LiveDataSource<?>> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        Subject<Throwable> signaller = new PublishSubject<Throwable>();
        if (!(signaller instanceof SerializedSubject)) {
            signaller = new SerializedSubject<Throwable>(signaller);
        }

        LiveDataSource<?> other;

        // If the handler throws or returns null, the error is reported and sent straight to the
        // observer, and the source is never subscribed.
        try {
            other = Objects.requireNonNull(handler.apply(signaller),
                    "The handler returned a null ObservableSource");
        } catch (Throwable e) {
            CrashLogger.report(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        RetryWhenObserver<T> parent = new RetryWhenObserver<T>(observer, signaller, delegate);
        // Downstream receives the parent as its Disposable before any subscription, so disposing
        // it cancels both the source and the trigger.
        observer.onSubscribe(parent);

        // The trigger is subscribed before the first source attempt, so an error from that attempt
        // already has a listener on the signaller.
        other.observe(parent.inner);

        // This starts the first subscription to the source.
        parent.subscribeNext();
    }

    /**
     * The inherited integer is an emission gate. onNext enters only by moving it from 0 to 1, and
     * terminal paths use getAndIncrement. For example, if onComplete arrives while onNext is
     * delivering, the value is 1, so onComplete returns 1 and skips. onNext's decrement then
     * yields 1, not 0, so onNext emits the terminal event itself.
     */
    public static final class RetryWhenObserver<T> extends AtomicInteger implements Observer2<T>, Disposable {

        private static final long serialVersionUID = 802743776666017014L;

        public final Observer2<? super T> downstream;
        public final Subject<Throwable> signaller;
        public final AtomicInteger wip;
        public final TerminableThrowableRef error;
        public final InnerObserver inner;
        public final AtomicReference<Disposable> upstream;
        public final LiveDataSource<T> source;

        /**
         * True while a source subscription is live. onError clears it so that subscribeNext may
         * subscribe again.
         */
        public volatile boolean active;

        public RetryWhenObserver(Observer2<? super T> actual, Subject<Throwable> signaller,
                          LiveDataSource<T> source) {
            this.downstream = actual;
            this.signaller = signaller;
            this.source = source;
            this.wip = new AtomicInteger();
            this.error = new TerminableThrowableRef();
            this.inner = new InnerObserver();
            this.upstream = new AtomicReference<Disposable>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.replace(upstream, d);
        }

        @Override
        public void onNext(T t) {
            Observer2<? super T> a = downstream;
            TerminableThrowableRef errors = error;

            // An item arriving while another emission or a terminal event holds the gate is
            // dropped.
            if (get() == 0 && compareAndSet(0, 1)) {
                a.onNext(t);
                if (decrementAndGet() != 0) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            DisposableHelper.replace(upstream, null);

            // This is cleared before signalling, because the handler may trigger a resubscription
            // synchronously.
            active = false;
            // The error only goes to the handler's pipeline. A retry happens only if the trigger
            // then emits.
            signaller.onNext(e);
        }

        @Override
        public void onComplete() {
            // Once the source completes, the trigger is disposed so no further retry can start.
            DisposableHelper.dispose(inner);
            Observer2<? super T> a = downstream;
            TerminableThrowableRef errors = error;

            if (getAndIncrement() == 0) {
                // An error stored by innerError takes precedence over completion.
                Throwable ex = errors.terminate();
                if (ex != null) {
                    a.onError(ex);
                } else {
                    a.onComplete();
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(inner);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(upstream.get());
        }

        public void innerNext() {
            subscribeNext();
        }

        /**
         * The trigger failed: the source is cancelled and the error is stored. If it cannot be
         * stored, it goes to the global handler instead of downstream.
         */
        public void innerError(Throwable ex) {
            DisposableHelper.dispose(upstream);
            Observer2<? super T> a = downstream;
            TerminableThrowableRef errors = error;
            if (errors.addThrowable(ex)) {
                if (getAndIncrement() == 0) {
                    a.onError(errors.terminate());
                }
            } else {
                RxUtils.reportUnhandledError(ex);
            }
        }

        /**
         * The trigger completed, so there are no more retries. Downstream completes, or errors if
         * an error was stored.
         */
        public void innerComplete() {
            DisposableHelper.dispose(upstream);
            Observer2<? super T> a = downstream;
            TerminableThrowableRef errors = error;

            if (getAndIncrement() == 0) {
                Throwable ex = errors.terminate();
                if (ex != null) {
                    a.onError(ex);
                } else {
                    a.onComplete();
                }
            }
        }

        public void subscribeNext() {
            // Only the caller that moves wip from 0 loops. Calls made meanwhile just raise wip,
            // and each one costs the loop another pass. For example, if the source fails
            // synchronously inside observe and the trigger emits at once, the nested call raises
            // wip to 2. The outer decrement then yields 1, so the loop resubscribes instead of
            // recursing.
            if (wip.getAndIncrement() == 0) {
                do {
                    if (isDisposed()) {
                        return;
                    }
                    if (!active) {
                        // active is set before observe because observe may fail synchronously,
                        // which clears active again.
                        active = true;
                        source.observe(this);
                    }
                } while (wip.decrementAndGet() != 0);
            }
        }

        /**
         * Holds the trigger's Disposable, accepting only the first one, and forwards the trigger's
         * events to the outer observer.
         */
        public final class InnerObserver extends AtomicReference<Disposable> implements Observer2<Object> {

            private static final long serialVersionUID = 3254781284376480842L;

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onNext(Object t) {
                innerNext();
            }

            @Override
            public void onError(Throwable e) {
                innerError(e);
            }

            @Override
            public void onComplete() {
                innerComplete();
            }
        }
    }
}
