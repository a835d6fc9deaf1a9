/*
 * Callbacks for a subscription's handle, its completion and errors.
 */
package unnamed;

/**
 * desc   : 订阅回调
 */
public interface SubscriberCallback {

    void onSubscribe(p01 disposable);

    void onComplete();

    void onError(Throwable t);

}
