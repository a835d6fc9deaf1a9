/*
 * Generic marker interface with no methods; R is unused here.
 */
package unnamed;

public interface Producer<R> {
}
