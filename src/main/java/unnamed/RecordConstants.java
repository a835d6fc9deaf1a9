/*
 * Namespace for string constants; Type lists the known values of that extra.
 */
package unnamed;

/**
 * The "type" extra of a recording broadcast: which overlay asked for it.
 */
public class RecordConstants {
    public static class Type {
        public static final String TIMING = "timing";
    }
}
