/*
 * Operator that maps each upstream item to an inner source, subscribes to it and forwards inner
 * success values downstream. It finishes only after the upstream and every inner source have
 * ended. The observer's own integer is a work counter that serializes emission: the thread that
 * moves it from 0 emits, and other threads only raise it. active counts the upstream plus the
 * running inners. Values that arrive while another thread is emitting wait in a queue that is
 * created when first needed. Without delayErrors the first error cancels the rest and is emitted
 * at once; with it, errors are emitted after everything ends.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapMaybe<T, R> extends DelegatingSource<T, R> {
    /**
     * Maps each upstream item to its inner source; a null result is handled like a mapper failure.
     */
    public final ThrowingFunction2<? super T, ? extends ObservableSource<? extends R>> mapper;
    public final boolean delayErrors;

    public FlatMapMaybe(Source<T> source, ThrowingFunction2<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        delegate.subscribe(new FlatMapMaybeObserver<T, R>(observer, this.mapper, this.delayErrors));
    }

    /**
     * Subscribes upstream and is also the Disposable3 handed downstream; its inherited int is the
     * drain work counter.
     */
    public static final class FlatMapMaybeObserver<T, R> extends AtomicInteger
            implements Observer<T>, Disposable3 {
        private static final long serialVersionUID = 8600231336733376951L;
        public final Observer<? super R> downstream;
        public final ThrowingFunction2<? super T, ? extends ObservableSource<? extends R>> mapper;
        public final boolean delayErrors;
        /**
         * Holds the live inner observers so that dispose or a fail-fast error can cancel them all
         * together.
         */
        public final CompositeDisposable set;
        public final AtomicThrowable errors;
        /**
         * Starts at 1 for the upstream itself. Each inner adds one, and each upstream or inner
         * termination removes one, so 0 means every source has ended.
         */
        public final AtomicInteger active;
        /**
         * Filled only when a value arrives while another thread holds the drain; a run that is
         * always uncontended never creates it.
         */
        public final AtomicReference<SimpleQueue<R>> queue;
        public Disposable3 upstream;
        public volatile boolean cancelled;

        public FlatMapMaybeObserver(Observer<? super R> actual,
                             ThrowingFunction2<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.set = new CompositeDisposable();
            this.errors = new AtomicThrowable();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<SimpleQueue<R>>();
        }

        @Override
        public void onSubscribe(Disposable3 d) {
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            ObservableSource<? extends R> source;

            try {
                // A mapper failure disposes the upstream and goes through onError like an upstream
                // error, which also removes the upstream's count from active.
                source = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                LayoutParamsFactory.logError(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // The count is raised before subscribing, since an inner may finish synchronously
            // inside subscribe and decrement active.
            active.getAndIncrement();

            InnerMaybeObserver inner = new InnerMaybeObserver();

            // Once cancelled, new inner sources are not subscribed.
            if (!cancelled && set.add(inner)) {
                source.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable e) {
            active.decrementAndGet();
            // A throwable that errors rejects goes to LayoutParamsFactory.reportError instead of
            // downstream.
            if (errors.addThrowable(e)) {
                if (!delayErrors) {
                    // In fail-fast mode the running inners are disposed now, and drain emits the
                    // error.
                    set.dispose();
                }
                drain();
            } else {
                LayoutParamsFactory.reportError(e);
            }
        }

        @Override
        public void onComplete() {
            active.decrementAndGet();
            drain();
        }

        @Override
        public void dispose() {
            // cancelled is set first, so a drain loop on another thread stops and clears the queue
            // on its next pass.
            cancelled = true;
            upstream.dispose();
            set.dispose();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void clear() {
            SimpleQueue<R> q = queue.get();
            if (q != null) {
                q.clear();
            }
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop; others only record
            // extra work for the running loop.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public void drainLoop() {
            Observer<? super R> a = downstream;
            AtomicInteger n = active;
            AtomicReference<SimpleQueue<R>> qr = queue;
            // The number of drain requests this pass has accounted for.
            int missed = 1;

            for (; ; ) {

                if (cancelled) {
                    clear();
                    return;
                }

                // Fail-fast mode emits the error even when values are still queued, and those
                // values are discarded.
                if (!delayErrors) {
                    Throwable ex = errors.get();
                    if (ex != null) {
                        ex = errors.terminate();
                        clear();

                        a.onError(ex);
                        return;
                    }
                }

                // active is read before polling, so seeing 0 together with an empty poll means no
                // value can still arrive.
                boolean innersDone = n.get() == 0;

                SimpleQueue<R> q = qr.get();
                R item = q != null ? q.poll() : null;
                boolean empty = item == null;

                // When every source has ended and nothing is queued, any collected error is
                // emitted; otherwise the stream completes.
                if (innersDone && empty) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }

                if (empty) {
                    // This subtracts the requests already handled. Example: with missed 1 and two
                    // more drain calls the counter is 3, so it drops to 2 and the loop runs again;
                    // the next pass subtracts 2 and exits at 0.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    a.onNext(item);
                }
            }
        }

        /**
         * Installs the shared queue lazily; compareAndSet makes threads that race here all use the
         * one queue that won.
         */
        public SimpleQueue<R> getOrCreateQueue() {
            for (; ; ) {
                SimpleQueue<R> current = queue.get();
                if (current != null) {
                    return current;
                }

                current = new SimpleQueue<R>(StreamConfig.BUFFER_SIZE);

                if (queue.compareAndSet(null, current)) {
                    return current;
                }
            }
        }

        public void innerSuccess(InnerMaybeObserver inner, R value) {
            set.remove(inner);
            // Fast path: when nobody is draining and this thread claims the counter from 0 to 1,
            // the value goes straight downstream without the queue.
            if (get() == 0) {
                if (compareAndSet(0, 1)) {

                    downstream.onNext(value);

                    // If this was the last source and nothing is queued, the stream terminates
                    // right here.
                    boolean d = active.decrementAndGet() == 0;
                    SimpleQueue<R> q = queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    // This releases the claim; a nonzero result means drain was requested
                    // meanwhile, so the loop takes over.
                    if (decrementAndGet() == 0) {
                        return;
                    }
                    drainLoop();
                    return;
                }
            }

            // Slow path: another thread holds the drain, so the value is queued and the drainer is
            // asked to run again. Offers from concurrent inners are serialized on the queue's
            // monitor.
            SimpleQueue<R> q = getOrCreateQueue();
            synchronized (q) {
                q.offer(value);
            }
            // active drops only after the value is queued, so the drain loop cannot see 0 with an
            // empty queue and finish before this value is emitted.
            active.decrementAndGet();
            if (getAndIncrement() != 0) {
                return;
            }
            drainLoop();
        }

        public void innerError(InnerMaybeObserver inner, Throwable e) {
            set.remove(inner);
            // In fail-fast mode an inner error cancels both the upstream and the remaining inners.
            if (errors.addThrowable(e)) {
                if (!delayErrors) {
                    upstream.dispose();
                    set.dispose();
                }
                active.decrementAndGet();
                drain();
            } else {
                LayoutParamsFactory.reportError(e);
            }
        }

        /**
         * An inner that completes without a value takes the same fast path as innerSuccess, minus
         * the emission.
         */
        public void innerComplete(InnerMaybeObserver inner) {
            set.remove(inner);
            if (get() == 0) {
                if (compareAndSet(0, 1)) {
                    boolean d = active.decrementAndGet() == 0;
                    SimpleQueue<R> q = queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = errors.terminate();
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    if (decrementAndGet() == 0) {
                        return;
                    }
                    drainLoop();
                    return;
                }
            }
            active.decrementAndGet();
            drain();
        }

        /**
         * Keeps its own subscription in the inherited reference, so it can be disposed alone or
         * through the set.
         */
        public final class InnerMaybeObserver extends AtomicReference<Disposable3> implements SingleObserver<R>, Disposable3 {
            private static final long serialVersionUID = -502562646270949838L;

            @Override
            public void onSubscribe(Disposable3 d) {
                DisposableHelper2.setOnce(this, d);
            }

            @Override
            public void onSuccess(R t) {
                FlatMapMaybeObserver.this.innerSuccess(this, t);
            }

            @Override
            public void onError(Throwable e) {
                FlatMapMaybeObserver.this.innerError(this, e);
            }

            @Override
            public void onComplete() {
                FlatMapMaybeObserver.this.innerComplete(this);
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
    }
}
