/*
 * Callback contract that receives an error and the subscription's disposable.
 */
package unnamed;

public interface RxObserver<T> {

    void onError(Throwable throwable);

    void onSubscribe(Disposable disposable);
}
