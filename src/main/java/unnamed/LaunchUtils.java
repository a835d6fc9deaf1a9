/*
 * Static launch checks. isColdStart is synchronized and clears its flag, so across all threads
 * exactly one call in the process gets true.
 */
package unnamed;

/**
 * The launch of the pridelor shell: a cold start is the first one asked about in the process;
 * privacy counts as agreed as AppConfig reads it.
 */
public class LaunchUtils {
    private static boolean coldStart = true;

    public static synchronized boolean isColdStart() {
        boolean first = coldStart;
        coldStart = false;
        return first;
    }

    public static boolean isPrivacyAgreed() {
        // Reads the agreement anew on each call; nothing is cached here.
        return AppConfig.getInstance().isAgreed();
    }
}
