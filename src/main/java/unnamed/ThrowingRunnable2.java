/*
 * Task interface like Runnable, except that run may throw any checked Exception.
 */
package unnamed;

public interface ThrowingRunnable2 {
    void run() throws Exception;
}
