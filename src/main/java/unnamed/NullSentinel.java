package unnamed;

/**
 * Marker interface with one shared, anonymous EMPTY instance; it has no methods, so instances
 * differ only by identity.
 */
public interface NullSentinel {
    NullSentinel EMPTY = new NullSentinel() {
    };
}
