/*
 * Extends Lifecycle with only an empty nested Listener type.
 */
package unnamed;

public interface Tracker extends Lifecycle {
  interface Listener {}
}
