/*
 * An eagerly built singleton whose two queries return false for every position.
 */
package unnamed;

/**
 * Preloaded ads by position; no ad service is in this build, so none is ever preloaded or ready.
 */
public class AdCacheManager {
    /**
     * This is built when the class loads, so getInstance never returns null.
     */
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public boolean isPreloaded(int position) {
        return false;
    }

    public boolean isReady(int position) {
        return false;
    }
}
