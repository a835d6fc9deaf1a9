/*
 * Wraps Log calls under one tag and builds log text by concatenation. Many builder methods are
 * aliases that all reach newBuilder. The remaining helpers fill an Intent's target component or a
 * fragment's arguments Bundle, creating the Bundle when none is set.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Static helpers the code shares for building log text and messages, for writing to the log and
 * for small Intent and argument set-ups. The builder methods all start a StringBuilder with the
 * given text.
 */
public class LogUtils {
    /**
     * Tag used by d, logWarning and the one-argument logError; the Exception overloads take their
     * own tag.
     */
    public static final String TAG = "LogUtils";

    /**
     * Every StringBuilder factory below delegates here, so they all start a fresh builder holding
     * exactly the given text.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newMessage(String start) {
        return newBuilder(start);
    }

    public static StringBuilder buildMessage(String start) {
        return newBuilder(start);
    }

    public static StringBuilder buildString(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startFormat(String start) {
        return newBuilder(start);
    }

    public static StringBuilder stringBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder create(String start) {
        return newBuilder(start);
    }

    /**
     * Plain string concatenation, so a null second value appears as "null".
     */
    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    /** Returns the builder, so the caller can go on appending. */
    public static StringBuilder concat(String a, int b, String c, int d, String e) {
        // For example concat("w=", 1080, ", h=", 1920, "") holds "w=1080, h=1920".
        return newBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder concatToBuilder(String a, int b, String c, int d, String e) {
        return concat(a, b, c, d, e);
    }

    /**
     * Appends value and end and returns the finished text; the builder passed in is changed too.
     */
    public static String buildString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAll(StringBuilder builder, String value, String end) {
        return buildString(builder, value, end);
    }

    public static String appendText(String text, String end) {
        return text + end;
    }

    public static String joinMessage(String first, String separator, String second) {
        return first + separator + second;
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** Logs the exception's message under the tag, with its stack trace. */
    public static void logException(Exception e, String tag) {
        // String.valueOf turns a null exception message into the text "null".
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    /** Logs the message begun in the builder followed by the exception's message. */
    public static void logException(Exception e, StringBuilder message, String tag) {
        // A null exception message is appended as "null", and the caller's builder keeps the
        // appended text.
        Log.e(tag, message.append(e.getMessage()).toString(), e);
    }

    public static void logError(Exception e, String tag) {
        logException(e, tag);
    }

    public static void logError(Exception e, StringBuilder message, String tag) {
        logException(e, message, tag);
    }

    public static void printError(Exception e, String tag) {
        logException(e, tag);
    }

    /** Points the intent at a vendor's permission screen for this app's package. */
    public static void setTarget(Context context, Intent intent, String key, String packageName, String className) {
        // The extra carries this app's package name under the caller's key, and the explicit
        // component makes the intent start only that class.
        intent.putExtra(key, context.getPackageName());
        intent.setComponent(new ComponentName(packageName, className));
    }

    public static void configureIntent(Context context, Intent intent, String key, String packageName, String className) {
        setTarget(context, intent, key, packageName, className);
    }

    /** Puts the value into the fragment's arguments, creating and setting them when absent. */
    public static Bundle putIntArg(Fragment fragment, String key, int value) {
        Bundle arguments = arguments(fragment);
        arguments.putInt(key, value);
        return arguments;
    }

    public static Bundle putStringArg(Fragment fragment, String key, String value) {
        Bundle arguments = arguments(fragment);
        arguments.putString(key, value);
        return arguments;
    }

    /**
     * Shared by both put methods, so repeated puts land in one Bundle instead of replacing earlier
     * arguments.
     */
    private static Bundle arguments(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        return arguments;
    }
}
