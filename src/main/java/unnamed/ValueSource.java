/*
 * Source that pushes T values into the given DisposableEmitter; may throw.
 */
package unnamed;

public interface ValueSource<T> {
    void subscribe(DisposableEmitter<T> emitter) throws Exception;
}
