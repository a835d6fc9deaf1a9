/*
 * Small static helpers for assembling strings, plus a toast shortcut. start and startBuilder both
 * delegate to the inherited newBuilder.
 */
package unnamed;

import android.widget.Toast;

/**
 * String building helpers; the ones it shares with LogUtils are inherited from there.
 */
public class StringBuilderUtil extends LogUtils {
    public static StringBuilder start(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    /** Appends the value, then the closing quote and the next field's label. */
    public static void appendField(StringBuilder builder, String value, char quote, String next) {
        // Example: value 42, quote ] and next [b append 42][b.
        builder.append(value).append(quote).append(next);
    }

    public static String formatName(String prefix, int index, String suffix) {
        // Example: ("frame_", 3, ".png") gives frame_3.png.
        return prefix + index + suffix;
    }

    /** Shows the message as a short toast through the application. */
    public static void showMessage(String message) {
        // LanguageManager.application must be set first. Toast needs a thread with a Looper,
        // normally the main thread.
        Toast.makeText(LanguageManager.application, message, Toast.LENGTH_SHORT).show();
    }
}
