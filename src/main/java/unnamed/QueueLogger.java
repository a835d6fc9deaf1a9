/*
 * Logger that writes nothing itself. Each debug, info, warn or error call becomes an ErrorInfo
 * event appended to the queue given at construction, and whoever holds that queue reads the events
 * later. The name is copied from the delegate once, so later changes to delegate.name are not seen
 * by getName.
 */
package unnamed;

import java.util.Queue;

public class QueueLogger implements Logger {
    public LogHandler delegate;
    public String name;
    public Queue<ErrorInfo> events;

    public QueueLogger(LogHandler delegate, Queue<ErrorInfo> events) {
        this.delegate = delegate;
        this.name = delegate.name;
        this.events = events;
    }

    @Override
    public void debug(String message) {
        // debug messages are recorded at TRACE level
        log(LogLevel.TRACE, message, null, null);
    }

    /**
     * Every level method comes through here with null arguments and no throwable, so the marker is
     * always null on this path.
     */
    public final void log(LogLevel level, String message, Object[] arguments, Throwable tr) {
        enqueue(level, null, message, arguments, tr);
    }

    @Override
    public void error(String message) {
        log(LogLevel.ERROR, message, null, null);
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final void enqueue(LogLevel level, LogMarker marker, String message, Object[] arguments, Throwable tr) {
        ErrorInfo event = new ErrorInfo();
        System.currentTimeMillis();
        event.level = level;
        // The event stores the wrapped delegate, not this logger.
        event.logger = delegate;
        event.marker = marker;
        event.message = message;
        event.args = arguments;
        event.cause = tr;
        Thread.currentThread().getName();

        // The queue is shared with the caller, so events pile up until they are drained. A
        // capacity-bounded queue would make add throw when full.
        this.events.add(event);
    }

    @Override
    public void info(String message) {
        log(LogLevel.INFO, message, null, null);
    }

    @Override
    public void warn(String message) {
        log(LogLevel.WARN, message, null, null);
    }
}
