/*
 * Static helpers that write SLF4J-prefixed diagnostics and reported exceptions to standard error.
 */
package unnamed;

import java.io.PrintStream;

public final class LoggerUtil {
    public static CallerResolver callerResolver;
    public static boolean initialized;

    /**
     * Widens SecurityManager's protected getClassContext to public, exposing the classes on the
     * current call stack, innermost first.
     */
    public static final class CallerResolver extends SecurityManager {
        public CallerResolver() {
            super();
        }

        @Override
        public Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }

    public static final void logSlf4jMessage(String msg) {
        PrintStream systemErr = System.err;
        StringBuilder sb = new StringBuilder();
        sb.append("SLF4J: ");
        sb.append(msg);
        systemErr.println(sb.toString());
    }

    /**
     * printStackTrace also writes to System.err; a null t throws NullPointerException only after
     * both message lines have printed.
     */
    public static final void logError(String msg, Throwable t) {
        System.err.println(msg);
        System.err.println("Reported exception:");
        t.printStackTrace();
    }
}
