package unnamed;

/**
 * Null from poll means empty, so null items cannot be told apart from an empty queue.
 */
public interface SimpleQueue<T> {

    /**
     * Enqueue the item.
     *
     * @param value the value to enqueue
     * @return true if the queue accepted the value
     */
    boolean offer(T value);

    /**
     * Dequeue the next item from the queue or null if
     * there is none.
     *
     * @return the dequeued value or null if the queue is empty
     * @throws Exception if the implementation fails
     */
    T poll() throws Exception;

    /**
     * @return true if the queue is empty
     */
    boolean isEmpty();

    /**
     * Clear the queue.
     */
    void clear();

}
