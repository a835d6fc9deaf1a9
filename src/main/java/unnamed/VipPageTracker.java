/*
 * Holds a process-wide flag in one eagerly created instance; markOpenedFromAdClose only sets the
 * flag, and nothing here clears it.
 */
package unnamed;

/**
 * Remembers whether the VIP page was last opened from an ad's close.
 */
public class VipPageTracker {
    private static final VipPageTracker INSTANCE = new VipPageTracker();
    /**
     * The field is public and mutable, so any caller may read or reset it directly.
     */
    public boolean openedFromAdClose;

    public static VipPageTracker getInstance() {
        return INSTANCE;
    }

    public void markOpenedFromAdClose() {
        openedFromAdClose = true;
    }
}
