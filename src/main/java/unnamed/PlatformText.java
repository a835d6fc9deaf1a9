/*
 * Static text constants: the platform line separator read at class load, and one-character strings
 * for an opening and a closing brace.
 */
package unnamed;

import java.util.regex.Matcher;

public class PlatformText {

    public static final String LINE_SEPARATOR;

    public static final String OPEN_BRACE = new String(new char[] {'{'});

    public static final String CLOSE_BRACE = new String(new char[] {'}'});

    static {
        Matcher m = JavaVersionPattern.PATTERN.matcher(System.getProperty("java.version", ""));
        if (m.find()) {
            // Parsed but not stored.
            Integer.parseInt(m.group(2));
        }
        LINE_SEPARATOR = System.getProperty("line.separator");
        // Throws NullPointerException, failing class initialization, if line.separator is unset.
        LINE_SEPARATOR.length();
    }

}
