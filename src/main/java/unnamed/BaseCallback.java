/*
 * Abstract base that request code drives through four lifecycle hooks, typed by the success
 * payload T.
 */
package unnamed;

/**
 * Callback of one request: onStart before it is sent, then onSuccess or onError, then onFinish.
 */
public abstract class BaseCallback<T> {
    public abstract void onStart();

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException exception);

    public abstract void onFinish();
}
