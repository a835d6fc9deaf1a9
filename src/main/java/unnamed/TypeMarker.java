package unnamed;

/**
 * Marker interface carrying a type parameter.
 *
 * @param <T> the marked type
 */
public interface TypeMarker<T> {}
