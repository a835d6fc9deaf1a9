/*
 * Splits a command string into ffmpeg arguments and runs them through the native executor,
 * returning its result code, which callers can compare with SUCCESS. Words end at unquoted spaces.
 * Single or double quotes group text and are dropped, and a quote directly after a backslash is
 * kept as text.
 */
package unnamed;

import com.arthenica.mobileffmpeg.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wrapper around mobile-ffmpeg with convenience functions.
 */
public class FfmpegRunner {
    public static final int SUCCESS;

    static {
        SUCCESS = 0;
        new AtomicLong(3000L);
    }

    public static int execute(String command) {
        List<String> spacedCommand = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        boolean prevWasEscapeChar = false;
        boolean insideQuotes = false;
        boolean insideDoubleQuotes = false;

        for (int i = 0; i < command.length(); i++) {
            // The backslash itself is still appended by the final branch; this flag only changes
            // how a following quote is treated.
            prevWasEscapeChar = i > 0 && command.charAt(i-1) == '\\';
            char c = command.charAt(i);

            // Example: -i 'my clip.mp4' out.mp4 yields -i, my clip.mp4 and out.mp4; repeated
            // spaces or an empty quote pair add no empty word.
            if (c == ' ') {
                // reached the end of word
                if (!insideQuotes && !insideDoubleQuotes) {
                    if (sb.length() > 0) {
                        spacedCommand.add(sb.toString());
                        sb = new StringBuilder();
                    }
                } else {
                    sb.append(c);
                }
            } else if (c == '\'' && !prevWasEscapeChar) {
                if (insideQuotes) {
                    insideQuotes = false;
                } else {
                    // A single quote inside double quotes is ordinary text, and the double-quote
                    // branch below mirrors this.
                    if (insideDoubleQuotes) {
                        sb.append(c);
                    } else {
                        insideQuotes = true;
                    }
                }
            } else if (c == '"' && !prevWasEscapeChar) {
                if (insideDoubleQuotes) {
                    insideDoubleQuotes = false;
                } else {
                    if (insideQuotes) {
                        sb.append(c);
                    } else {
                        insideDoubleQuotes = true;
                    }
                }
            } else {
                sb.append(c);
            }
        }

        // Flushes the last word, since no trailing space closes it.
        if (sb.length() > 0) {
            spacedCommand.add(sb.toString());
        }
        return Config.nativeFFmpegExecute(0L, spacedCommand.toArray(new String[0]));
    }
}
