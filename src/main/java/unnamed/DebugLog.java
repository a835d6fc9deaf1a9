/*
 * Forwards each message to ErrorLogger.root unchanged: d, log, i and e use its named methods,
 * while warn builds the entry through prepareLog at the WARN level with no throwable.
 */
package unnamed;

/**
 * One-argument logging at each level through ErrorLogger's root handler, tagged with the caller.
 */
public class DebugLog {
    public static void d(String message) {
        ErrorLogger.root.debug(message);
    }

    public static void log(String message) {
        ErrorLogger.root.log(message);
    }

    public static void i(String message) {
        ErrorLogger.root.info(message);
    }

    public static void e(String message) {
        ErrorLogger.root.error(message);
    }

    public static void warn(String message) {
        ErrorLogger.root.prepareLog(android.util.Log.WARN, message, null);
    }
}
