/*
 * Formats timestamps with a fixed pattern and locale, caching the last text so repeat calls with
 * the same timestamp skip formatting.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTextFormatter {
    
    public final SimpleDateFormat formatter;
    
    public long lastTimestamp = -1;
    public String lastText = null;
    
    public DateTextFormatter(String pattern, Locale locale) {
        formatter = new SimpleDateFormat(pattern, locale);
    }
    
    // 如果时间不同，重新格式化
    public final String formatTime(long timestamp) {
        // The lock guards the cache fields and the formatter together. lastTimestamp starts at -1,
        // so a first call with -1 returns null.
        synchronized (this) {
            if (timestamp != lastTimestamp) {
                lastTimestamp = timestamp;
                lastText = formatter.format(new Date(timestamp));
            }
            return lastText;
        }
    }
}
