package unnamed;

/**
 * A Runnable that can throw Exception.
 */
public interface ThrowingRunnable {

    /**
     * Unlike Runnable.run, checked exceptions reach the caller.
     */
    void run() throws Exception;
}
