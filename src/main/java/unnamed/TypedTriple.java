/*
 * Declares an empty interface taking three type parameters; implementing it requires no methods.
 */
package unnamed;

public interface TypedTriple<T1, T2, R> {
}
