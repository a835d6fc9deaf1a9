/*
 * Builds a retry pipeline from a stream of upstream errors. It pairs each error with an attempt
 * number from 1 to retryCount + 1, maps each pair through ErrorHandlerMapper, and flat-maps the
 * result with RetryWithDelay, both given this instance for its settings. For example, retryCount 2
 * yields attempt numbers from IntegerRange(1, 3), which are 1, 2 and 3.
 */
package unnamed;

import java.util.Objects;

public class RetryWithDelay2 implements ThrowingFunction {

    /**
     * Pairs an upstream error with the attempt number it was matched to.
     */
    public class RetryInfo {
        public int attempt;
        public Throwable error;

        public RetryInfo(Throwable error, int attempt) {
            this.attempt = attempt;
            this.error = error;
        }
    }

    public int retryCount = 0;
    /**
     * These defaults are always overwritten by the only constructor.
     */
    public long initialDelay = 500L;
    public long maxDelay = 3000L;

    public RetryWithDelay2(int retryCount, long initialDelay, long maxDelay) {
        this.retryCount = retryCount;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
    }


    @Override
    public Object apply(Object o) throws Exception {
        Observable source = (Observable) o;
        int count = retryCount + 1;
        // This can happen only when retryCount is below -1, or when retryCount is
        // Integer.MAX_VALUE and the + 1 wraps to Integer.MIN_VALUE.
        if (count < 0) {
            throw new IllegalArgumentException(LogUtils.concat("count >= 0 required but it was ", count));
        }
        // attempt numbers 1..count, zipped with the upstream errors
        Observable zipObservable;
        // With retryCount -1 the attempt stream is empty, so no error gets paired with an attempt
        // number.
        if (count == 0) {
            zipObservable = Observable.empty();
        } else if (count == 1) {
            zipObservable = Observable.just(1);
        } else {
            if ((long) 1 + (count - 1) > 2147483647L) {
                throw new IllegalArgumentException("Integer overflow");
            }
            zipObservable = new IntegerRange(1, count);
        }
        ErrorHandlerMapper mapper = new ErrorHandlerMapper(this);
        Objects.requireNonNull(source);
        Objects.requireNonNull(zipObservable, "other is null");
        FunctionHelper.ArrayFunction zipper = new FunctionHelper.ArrayFunction<>(mapper);
        int bufferSize = BufferDefaults.BUFFER_SIZE;
        ObservableSource[] sources = {source, zipObservable};
        ArgumentChecks.verifyPositive(bufferSize, "bufferSize");
        // Errors are not delayed, and the unbounded concurrency lets every mapped inner stream run
        // at once.
        return new ZipObservable<>(sources, null, zipper, bufferSize, false)
                .flatMap(new RetryWithDelay(this), false, Integer.MAX_VALUE);
    }
}
