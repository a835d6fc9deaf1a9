package unnamed;

/**
 * Functional interface (callback) that returns a value and may throw.
 *
 * @param <T> the argument type
 * @param <R> the result type
 */
public interface ThrowingFunction2<T, R> {
    /**
     * Applies this functional interface to the given argument.
     *
     * @param c the function argument
     * @return the function result
     * @throws Exception on error during function evaluation.
     */
    R apply(T c) throws Exception;
}
