/*
 * Decides, for each failed attempt, whether to retry after a delay or give up. A retry returns a
 * timer observable. Giving up returns an error observable carrying the failure.
 */
package unnamed;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RetryWithDelay implements ThrowingFunction {
    public final RetryWithDelay2 retryConfig;

    public RetryWithDelay(final RetryWithDelay2 retryConfig) {
        this.retryConfig = retryConfig;
    }

    @Override
    public Object apply(Object o) throws Exception {
        RetryWithDelay2.RetryInfo retryInfo = (RetryWithDelay2.RetryInfo) o;
        // The retry count is logged only from the second attempt on.
        if (retryInfo.attempt > 1) {
            Log.d(StringBuilderUtil.newBuilder("\u91cd\u8bd5\u6b21\u6570\uff1a").append(retryInfo.attempt).toString());
        }
        int code = 0;
        // Only Emitter failures carry a code. For any other error the code stays 0, which never
        // matches 1002 or 1005.
        if (retryInfo.error instanceof Emitter) {
            code = ((Emitter) retryInfo.error).getCode();
        }

        // Retries only connection failures, socket or general timeouts, and the Emitter codes 1002
        // or 1005. Any other error falls through to the error result.
        if (retryInfo.error instanceof ConnectException || retryInfo.error instanceof SocketTimeoutException || code == 1002 || code == 1005 || retryInfo.error instanceof SocketTimeoutException || retryInfo.error instanceof TimeoutException) {
            // Attempts up to retryCount are retried. With retryCount 3, attempts 1 to 3 get a
            // timer and attempt 4 gives up.
            if (retryInfo.attempt < retryConfig.retryCount + 1) {
                // The delay grows linearly. With initialDelay 1000 and maxDelay 2000, attempt 3
                // waits 1000 + 2 * 2000 = 5000 ms. A negative result is clamped to 0 below.
                final long delay = retryConfig.initialDelay + (long) (retryInfo.attempt - 1) * retryConfig.maxDelay;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Scheduler scheduler = SchedulerHolder.DEFAULT;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                return new TimerObservable(Math.max(delay, 0L), unit, scheduler);
            }
        }

        // Reached for errors that are not retried and once retries are used up, so the original
        // error is passed on downstream.
        Objects.requireNonNull(retryInfo.error, "exception is null");
        ValueFunctions.JustValue justValue = new ValueFunctions.JustValue<>(retryInfo.error);
        return new ErrorObservable<>(justValue);
    }
}
