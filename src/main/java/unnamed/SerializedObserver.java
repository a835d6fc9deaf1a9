/*
 * Wraps an observer so that its onNext, onError and onComplete calls are not run at the same time
 * when signals arrive from several threads. The first caller takes the emitting flag and delivers
 * directly. Callers arriving meanwhile queue their signal in a linked array list, and the emitter
 * drains that queue after each delivery until it finds it empty. done blocks further signals once
 * a terminal one is seen. dispose and isDisposed forward to the upstream, so onSubscribe must have
 * run first.
 */
package unnamed;

/**
 * 观察者封装类,对事件做串行化处理
 */
public final class SerializedObserver<T> implements Observer2<T>, Disposable {

    public final Observer2<? super T> downstream;

    public Disposable upstream;

    public boolean emitting;

    public LinkedArrayList<Object> queue;

    public volatile boolean done;

    /**
     * Construct a SerializedObserver by wrapping the given actual Observer.
     * @param actual the actual Observer, not null (not verified)
     */
    public SerializedObserver(Observer2<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only when validate accepts d is it stored and the downstream handed this wrapper rather
        // than d, so the downstream's dispose calls pass through here.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item disposes the upstream and becomes an error instead of reaching the
        // downstream.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        LinkedArrayList<Object> q;
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is delivering, so the item is queued for that thread to drain and
            // this call returns at once.
            if (emitting) {
                q = queue;
                if (q == null) {
                    q = new LinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationUtils.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock, so a slow downstream does not block callers that only need
        // to enqueue.
        downstream.onNext(t);

        // Each pass takes the whole queue under the lock and drains it outside the lock; emitting
        // is cleared only when the queue is found empty inside that same lock, so no queued signal
        // is left behind.
        for (;;) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // Drain the linked arrays of 4 items each; the last slot links to the next array
            Object[] items = q.items;
            while (items != null) {
                for (int i = 0; i < 4; i++) {
                    Object item = items[i];
                    if (item == null) {
                        break;
                    }
                    // When acceptFull returns true the drain stops for good and emitting stays
                    // set, so later calls can only queue.
                    if (NotificationUtils.acceptFull(item, downstream)) {
                        return;
                    }
                }
                items = (Object[]) items[4];
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // A second terminal signal is not delivered; the error goes to the global handler instead.
        if (done) {
            RxUtils.reportUnhandledError(t);
            return;
        }
        boolean reportError = true;
        LinkedArrayList<Object> q;
        synchronized (this) {
            if (!done) {
                done = true;
                // While another thread emits, the error is put in the queue's first slot so the
                // draining thread meets it before the items queued behind it.
                if (emitting) {
                    q = queue;
                    if (q == null) {
                        q = new LinkedArrayList<Object>(4);
                        queue = q;
                    }
                    q.items[0] = NotificationUtils.error(t);
                    return;
                }
                emitting = true;
                reportError = false;
            }
        }
        // reportError is still true only if another thread set done between the unlocked check and
        // the lock.
        if (reportError) {
            RxUtils.reportUnhandledError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Completion is queued behind the pending items for the emitting thread to deliver.
            if (emitting) {
                LinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new LinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationUtils.complete());
                return;
            }
            // Setting emitting as well as done keeps any late caller from starting a new delivery.
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
