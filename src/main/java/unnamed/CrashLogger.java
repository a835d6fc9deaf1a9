/*
 * Gathers stateless static helpers: throwIfFatal and its wrappers for error routing, reportError
 * for errors handed to the thread's handler, and small context queries for the notification shade,
 * network state and version code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.RejectedExecutionException;

/**
 * Error routing for the callback and stream helpers: fatal errors are rethrown, errors with no
 * one left to receive them go to the thread's uncaught-exception handler.
 */
public class CrashLogger {
    /** Rethrows the errors no caller may swallow; any other throwable returns normally. */
    public static void throwIfFatal(Throwable t) {
        // Each fatal kind is rethrown as its own type, so catch blocks further up see the original
        // error.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * log, logError and report only call throwIfFatal, so a non-fatal throwable passed to them
     * leaves no other trace.
     */
    public static void log(Throwable t) {
        throwIfFatal(t);
    }

    public static void logError(Throwable t) {
        throwIfFatal(t);
    }

    public static void report(Throwable t) {
        throwIfFatal(t);
    }

    /** A task the executor refused has no caller left, so it is reported as undeliverable. */
    public static void report(RejectedExecutionException e) {
        // Overload resolution picks this method only when the static type is
        // RejectedExecutionException; passed as a Throwable, the same error goes to
        // report(Throwable) instead.
        reportError(e);
    }

    public static void reportError(Throwable t) {
        t.printStackTrace();
        Thread thread = Thread.currentThread();
        // Thread.getUncaughtExceptionHandler falls back to the thread group when no handler is
        // set, so this call always has a receiver.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, t);
    }

    /** Closes the notification shade after a notification action was handled. */
    public static void log(Context context) {
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The version code, shown after the version name. */
    public static String getVersionSuffix(Context context) {
        try {
            // This is versionCode, not versionName; a package name that cannot be found gives the
            // empty string.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
