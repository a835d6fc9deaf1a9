/*
 * Prints log entries to standard output while enabled. start enables printing and also replays the
 * entries in the context's log store that are younger than intervalMs; stop disables printing
 * again.
 */
package unnamed;

import java.util.ArrayList;

public class ThrottledLogger extends ContextAwareBase implements Startable, EntryListener {

    public boolean enabled = false;
    public long intervalMs = 300L;

    @Override
    public void log(LogEntry entry) {
        if (enabled) {
            printEntry(entry);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void start() {
        enabled = true;
        // An intervalMs of zero or less skips the replay, since no entry could fall inside the
        // window.
        if (intervalMs > 0) {
            flushRecent();
        }
    }

    @Override
    public void stop() {
        enabled = false;
    }

    public final boolean isWithinWindow(long now, long entryTimestamp) {
        // The comparison is strict: with now 1000, a timestamp of 700 and an interval of 300, the
        // age is 300, which is not below 300, so the entry is excluded.
        return (now - entryTimestamp) < intervalMs;
    }
    
    public final void printEntry(LogEntry entry) {
        StringBuilder builder = new StringBuilder();
        LogPrinter.appendEntry(builder, "", entry);
        System.out.print(builder);
    }

    public final void flushRecent() {
        // Without a context there is no log store to read, so start only enables printing.
        if(context == null) {
            return;
        }

        long now = System.currentTimeMillis();

        //noinspection unchecked
        for (LogEntry e : (ArrayList<LogEntry>) (ArrayList) context.logEntries.getCopy()) {
            if(isWithinWindow(now, e.getTimestamp())) {
                printEntry(e);
            }
        }
    }
}
