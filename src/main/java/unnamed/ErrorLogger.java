/*
 * Formats and writes log messages at debug, info or error priority to the Android log through one
 * Root handler, which every static alias below shares. A call runs from debug, info or error into
 * prepareLog, which takes this thread's explicit tag and formats the message. It then reaches
 * Root.log, which falls back to a tag taken from the calling class. tag() must come right before
 * the logging call on the same thread, because the next message on that thread uses up the tag.
 */
package unnamed;

import android.util.Log;

/**
 * Formatted logging through one shared root handler that writes to the Android log. A message
 * with arguments is formatted with String.format; the tag is the calling class unless one was
 * given with tag().
 */
public final class ErrorLogger {
    /** Prints a formatted message at debug level. */
    public interface Printer {
        void log(String message, Object... args);
    }

    public interface Logger {
        void debug(String message, Object... args);
    }

    /** A log sink: formats each message and passes it to log(priority, tag, msg, throwable). */
    public abstract static class Handler {
        /**
         * Per-thread, so a tag set on one thread never labels another thread's message; it holds
         * at most one pending tag, and a second tag() before a log call overwrites the first.
         */
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        public void log(String message, Object... args) {
            prepareLog(Log.DEBUG, message, args);
        }

        public void debug(String message, Object... args) {
            prepareLog(Log.DEBUG, message, args);
        }

        public void info(String message, Object... args) {
            prepareLog(Log.INFO, message, args);
        }

        public void error(String message, Object... args) {
            prepareLog(Log.ERROR, message, args);
        }

        public void prepareLog(int priority, String message, Object[] args) {
            // The tag is read and removed together so it applies to exactly one message; later
            // messages on this thread fall back to the caller's class.
            String tag = explicitTag.get();
            explicitTag.remove();
            // Without arguments the message is used as written, so a literal % in it is never
            // parsed as a format; with arguments, a format that does not match them throws from
            // String.format here.
            if (args != null && args.length > 0) {
                message = String.format(message, args);
            }
            log(priority, tag, message, null);
        }

        public abstract void log(int priority, String tag, String msg, Throwable throwable);
    }

    public static final class Root extends Handler implements Printer, Logger {
        @Override
        public void log(int priority, String tag, String msg, Throwable throwable) {
            if (tag == null) {
                tag = callerTag();
            }
            // A throwable's stack trace is appended after a newline; prepareLog always passes
            // null, so only direct callers of this four-argument log get a trace.
            Log.println(priority, tag, throwable == null ? msg : msg + '\n' + Log.getStackTraceString(throwable));
        }

        /**
         * Walks the stack from the innermost frame and returns the simple name of the first class
         * whose name does not start with ErrorLogger's name, which skips ErrorLogger, Root and
         * Handler alike. For example, a frame of com.x.RecordFragment gives RecordFragment; the
         * fixed tag is used only if no such frame is found.
         */
        private static String callerTag() {
            for (StackTraceElement element : new Throwable().getStackTrace()) {
                String name = element.getClassName();
                if (!name.startsWith(ErrorLogger.class.getName())) {
                    return name.substring(name.lastIndexOf('.') + 1);
                }
            }
            return "ErrorLogger";
        }
    }

    /**
     * Every alias below refers to this same Root, so they all share its thread-local tag.
     */
    public static final Root root = new Root();
    public static final Root instance = root;
    public static final Root logger = root;
    public static final Root DEFAULT = root;
    public static final Root INSTANCE = root;

    /** The root handler, with the tag used for its next message on this thread. */
    public static Root tag(String tag) {
        root.explicitTag.set(tag);
        return root;
    }
}
