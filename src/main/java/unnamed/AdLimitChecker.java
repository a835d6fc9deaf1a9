/*
 * Both checks return false on every call, so callers always go ahead as if no ad limit exists.
 */
package unnamed;

/**
 * The ad frequency limit; no ad service is in this build, so no limit is set.
 */
public class AdLimitChecker {

    public static boolean isLimitEnabled() {
        return false;
    }

    public static boolean isLimited() {
        return false;
    }
}
