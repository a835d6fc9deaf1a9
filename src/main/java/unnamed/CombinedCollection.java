/*
 * Marker interface joining Collection2 and Traversable, adding no members of its own.
 */
package unnamed;

public interface CombinedCollection<E> extends Collection2, Traversable {
}
