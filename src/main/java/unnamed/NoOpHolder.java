/*
 * Interface with no methods whose EMPTY constant is one shared anonymous implementation.
 */
package unnamed;

public interface NoOpHolder {

    NoOpHolder EMPTY = new NoOpHolder() {
    };
}
