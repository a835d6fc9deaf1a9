/*
 * Declares an empty interface nesting an equally empty Listener interface.
 */
package unnamed;

public interface EmptyMarker {
    interface Listener {
    }
}
