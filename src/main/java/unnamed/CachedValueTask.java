/*
 * Computes a value on start and, only when the result is non-null, caches it in cachedValue and
 * sets ready.
 */
package unnamed;

public final class CachedValueTask extends ProtectedBase {

    public String cachedValue;

    @Override
    public void start() {
        String value = computeValue();
        if (value != null) {
            cachedValue = value;
            this.ready = true;
        }
    }
}
