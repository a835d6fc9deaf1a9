/*
 * Emits count consecutive ints starting at start, then completes. On subscribe, the observer gets
 * the RangeDisposable first, so it can dispose or request fusion; then run either pushes every
 * value or, when fused, returns and leaves the observer to pull values with poll. The disposable's
 * atomic value is 0 while live and 1 once disposed, drained or cleared. For example, new
 * IntegerRange(1, 3) emits 1, 2, 3 and then onComplete.
 */
package unnamed;

/**
 * Emits a range of integer values.
 */
public final class IntegerRange extends Observable<Integer> {
    public final int start;
    /**
     * Kept as a long so start + count cannot wrap: start = Integer.MAX_VALUE with count 1 gives
     * end 2^31, and the loop still stops after one value.
     */
    public final long end;

    public IntegerRange(int start, int count) {
        this.start = start;
        this.end = start + (long) count;
    }

    @Override
    public void subscribeActual(Observer2<? super Integer> observer) {
        RangeDisposable parent = new RangeDisposable(observer, start, end);
        // Must come before run, because requestFusion called from onSubscribe sets fused, which
        // makes run return at once.
        observer.onSubscribe(parent);
        parent.run();
    }

    public static final class RangeDisposable extends AtomicQueueDisposable<Integer> {

        private static final long serialVersionUID = 396518478098735504L;

        public final Observer2<? super Integer> downstream;

        public final long end;

        public long index;

        public boolean fused;

        public RangeDisposable(Observer2<? super Integer> actual, long start, long end) {
            this.downstream = actual;
            this.index = start;
            this.end = end;
        }

        @Override
        public void dispose() {
            set(1);
        }

        @Override
        public boolean isDisposed() {
            return get() != 0;
        }

        // only synchronous fusion (mode bit 1) is supported
        @Override
        public int requestFusion(int mode) {
            if ((mode & 1) != 0) {
                fused = true;
                return 1;
            }
            return 0;
        }

        @Override
        public Integer poll() throws Exception {
            long i = index;
            if (i != end) {
                index = i + 1;
                // The narrowing cast is lossless because i lies in [start, start + count), which
                // stays within int range.
                return (int) i;
            }
            // Marks the sequence as finished once poll reaches end, so isDisposed reports true
            // after draining.
            lazySet(1);
            return null;
        }

        @Override
        public boolean isEmpty() {
            return index == end;
        }

        @Override
        public void clear() {
            index = end;
            lazySet(1);
        }

        public void run() {
            if (fused) {
                return;
            }

            final Observer2<? super Integer> downstream = this.downstream;
            final long end = this.end;

            // Checking get() on each pass lets a dispose called from inside onNext stop emission
            // before the next value.
            for (long i = index; i != end && get() == 0; i++) {
                downstream.onNext((int) i);
            }
            // onComplete is sent only if nobody disposed during the loop, and lazySet(1) first
            // marks the range as finished.
            if (get() == 0) {
                lazySet(1);
                downstream.onComplete();
            }
        }
    }
}
