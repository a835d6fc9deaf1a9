package unnamed;

/**
 * An interface extending {@code SimpleQueue} that allows implementations
 * to define the element type of the queue.
 *
 * @param <T> the element type of the queue
 */
public interface TypedQueue<T> extends SimpleQueue<T> {

    /**
     * Redeclared so poll returns the element type T.
     */
    @Override
    T poll();
}
