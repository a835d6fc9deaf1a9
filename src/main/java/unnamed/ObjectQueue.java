/*
 * Queue contract: offer adds an element, poll removes one and may throw, plus isEmpty and clear.
 */
package unnamed;

public interface ObjectQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;
}
