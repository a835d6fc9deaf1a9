/*
 * Truncates to whole seconds, so 59999 ms gives 00:59 and 3725000 ms gives 01:02:05; Locale.US
 * keeps the digits ASCII.
 */
package unnamed;

import java.util.Locale;

/**
 * Formats milliseconds as "mm:ss", or "HH:mm:ss" from one hour on; ffmpeg reads both as a time.
 */
public class TimeFormatter {

    public static String format(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
