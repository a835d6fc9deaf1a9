/*
 * Process-wide holder for an enabled flag and a callback, created lazily through a nested holder
 * class.
 */
package unnamed;

public class ToggleHolder {
    public Callback callback;
    public boolean enabled;

    public interface Callback {
    }

    /**
     * The JVM runs this class's initializer once, on first access to INSTANCE, so creation is
     * thread-safe.
     */
    public static class SingletonHolder {
        public static final ToggleHolder INSTANCE = new ToggleHolder();
    }
}
