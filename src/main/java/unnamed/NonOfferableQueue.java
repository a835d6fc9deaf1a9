/*
 * Base for queues that reject offer by always throwing UnsupportedOperationException; subclasses
 * supply every other operation.
 */
package unnamed;

public abstract class NonOfferableQueue<T> implements OfferQueue<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
