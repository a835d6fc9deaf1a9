package unnamed;

/**
 * An interface indicating that some disposable operation is in progress
 * and it can be cancelled before it runs to completion.
 */
public interface Disposable3
{

    /**
     * Cancels the operation in progress.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     * @return {@code true} if this resource has been disposed
     */
    boolean isDisposed();
}
