/*
 * Contract for a cancellable asynchronous task: dispose cancels it and isDisposed reports whether
 * it has been cancelled.
 */
package unnamed;

/**
 * 可取消异步任务接口
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
