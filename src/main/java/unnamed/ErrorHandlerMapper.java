/*
 * Pairs a failed attempt's Throwable and attempt number into a RetryInfo that belongs to the
 * owning RetryWithDelay2.
 */
package unnamed;

public class ErrorHandlerMapper implements ThrowingBiFunction<Throwable, Integer, RetryWithDelay2.RetryInfo> {
    public final RetryWithDelay2 owner;

    public ErrorHandlerMapper(RetryWithDelay2 retryWithDelay2) {
        this.owner = retryWithDelay2;
    }

    @Override
    public RetryWithDelay2.RetryInfo apply(Throwable error, Integer attempt) throws Exception {
        // RetryInfo is an inner class, so each instance is created against owner.
        return owner.new RetryInfo(error, attempt);
    }
}
