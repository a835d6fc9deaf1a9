/*
 * Receives pushed values through onNext and end signals through onError or onComplete.
 */
package unnamed;

public interface StreamObserver<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
