/*
 * Prepares a date formatter when started by picking a pattern, then an optional time zone and
 * locale from the option list. It builds a DateTextFormatter and falls back to the default pattern
 * if the pattern is rejected. The zone is set on the inner formatter last, so it applies on both
 * the normal and the fallback path.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateConverter extends ProtectedBase {
    public DateTextFormatter formatter = null;

    @Override
    public void start() {
        // A missing pattern and the ISO8601 keyword both map to the same default pattern.
        String datePattern = getPattern();
        if (datePattern == null) {
            datePattern = "yyyy-MM-dd HH:mm:ss,SSS";
        } else if(datePattern.equals("ISO8601")) {
            // If the date pattern is "ISO8601"
            datePattern = "yyyy-MM-dd HH:mm:ss,SSS";
        }

        // Get the timezone and locale options, if any
        TimeZone timeZone = TimeZone.getDefault();
        Locale locale = Locale.ENGLISH;

        List<String> options = this.optionList;
        if (options != null) {
            // Option index 0 is not read here; index 1 names the time zone, and
            // TimeZone.getTimeZone returns GMT for an unrecognized ID.
            if (options.size() > 1) {
                timeZone = TimeZone.getTimeZone(options.get(1));
            }

            if (options.size() > 2) {
                String localStr = options.get(2);
                String[] localParts = localStr.split(",");

                // Index 2 names the locale: "fr,CA" splits into language fr and country CA, while
                // "de" alone gives a language-only locale.
                locale = (localParts.length > 1) ? new Locale(localParts[0], localParts[1]) : new Locale(localParts[0]);
            }
        }
        try {
            formatter = new DateTextFormatter(datePattern, locale);
        } catch (IllegalArgumentException e) {
            final String datePatternStr = datePattern;
            statusLogger.error(LogUtils.concat("Could not instantiate SimpleDateFormat with pattern ", datePatternStr), e);

            // fall back to the default pattern
            formatter = new DateTextFormatter("yyyy-MM-dd HH:mm:ss,SSS", locale);
        }
        formatter.formatter.setTimeZone(timeZone);
    }
}
