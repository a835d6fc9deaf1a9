/*
 * Fails fast with a NullPointerException on a null source, which is not stored.
 */
package unnamed;

import java.util.Objects;

public abstract class NonNullSourceBase extends RxConfig {
    public NonNullSourceBase(RxConfig source) {
        Objects.requireNonNull(source, "source is null");
    }
}
