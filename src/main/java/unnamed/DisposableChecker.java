/*
 * Three status queries that a caller can run against a Disposable3.
 */
package unnamed;

public interface DisposableChecker {
    boolean isPending(Disposable3 disposable);

    boolean isDone(Disposable3 disposable);

    boolean isValid(Disposable3 disposable);
}
