/*
 * Each method returns false, meaning "not handled", so every listener that asks falls through to
 * its own error path; the arguments are not read.
 */
package unnamed;

/**
 * Error interception of the ad listeners: with no ad service in this build no error is
 * intercepted, so each listener goes on with its own error path.
 */
public class AdListenerHelper {

    public static boolean showError(AdRequest.AdListener listener, int type, String msg) {
        return false;
    }

    public static boolean handleError(AdRequest.AdListener listener, int type, String msg) {
        return false;
    }

    public static boolean handleAdError(AdRequest.AdListener listener, int type, String msg) {
        return false;
    }
}
