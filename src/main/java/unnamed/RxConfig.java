/*
 * Holds a buffer size read from the rx2.buffer-size system property, defaulting to 128 and clamped
 * to at least 1.
 */
package unnamed;

public abstract class RxConfig {
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());

    public RxConfig() {
    }
}
