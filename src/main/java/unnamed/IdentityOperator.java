/*
 * Wraps a Source as an operator with the same element type; only the source reaches the
 * superclass.
 */
package unnamed;

public final class IdentityOperator<T> extends UpstreamOperator<T, T> {

    public IdentityOperator(Source<T> source,
            Scheduler scheduler, boolean delayError, int prefetch) {
        super(source);
    }

}
