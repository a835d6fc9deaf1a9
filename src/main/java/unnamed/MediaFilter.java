/*
 * Returns a new list of the log entries stamped at or after the given time, in their original
 * order, leaving the input list unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MediaFilter {
    public static List<LogEntry> filterSince(List<LogEntry> logEntries, long currentTimeMillis) {
        List<LogEntry> all = new ArrayList<>();
        for (LogEntry entry : logEntries) {
            if (entry.getTimestamp() >= currentTimeMillis) {
                all.add(entry);
            }
        }
        return all;
    }
}
