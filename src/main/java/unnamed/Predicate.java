/*
 * Tests a value, which may be null, and reports whether it matches.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Predicate {

    boolean matches(@Nullable Object value);

}
