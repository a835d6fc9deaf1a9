/*
 * Constant callbacks shared by reference; ERROR_CONSUMER passes each error it receives to
 * CrashLogger.reportError.
 */
package unnamed;

/**
 * Shared callbacks that do nothing, and the error consumer that reports an unhandled error.
 */
public final class Functions {
    public static final Runnable EMPTY_RUNNABLE = () -> { };

    public static final ThrowingRunnable EMPTY_ACTION = () -> { };

    public static final Consumer2<Object> EMPTY_CONSUMER = value -> { };

    public static final Consumer2<Throwable> ERROR_CONSUMER = error -> CrashLogger.reportError(error);
}
