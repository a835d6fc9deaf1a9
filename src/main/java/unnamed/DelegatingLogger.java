/*
 * Forwards debug, info, warn and error calls to whichever logger getDelegate picks at call time:
 * the delegate once one is assigned, otherwise a shared no-op logger when useNopLogger is set,
 * otherwise a QueueLogger that feeds the event queue. Equality and hashing use only the name.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;

public class DelegatingLogger implements Logger {
    public final String name;

    public final boolean useNopLogger;

    public Queue<ErrorInfo> eventQueue;

    /**
     * Volatile, so a delegate assigned on another thread is seen by the next call; from then on
     * getDelegate returns it and skips both fallbacks.
     */
    public volatile Logger delegate;

    public QueueLogger eventLogger;

    public Method logMethod;

    /**
     * Null means the reflection lookup in hasLogMethod has not run yet.
     */
    public Boolean logMethodAvailable;

    public DelegatingLogger(String name, Queue<ErrorInfo> events, boolean useNopLogger) {
        this.name = name;
        this.eventQueue = events;
        this.useNopLogger = useNopLogger;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Looks up a public log(ErrorHolder) on the delegate's runtime class once and caches the
     * answer, so later calls skip reflection.
     */
    public boolean hasLogMethod() {
        if (this.logMethodAvailable != null) {
            return logMethodAvailable.booleanValue();
        }
        try {
            this.logMethod = delegate.getClass().getMethod("log", ErrorHolder.class);
            this.logMethodAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodAvailable = Boolean.FALSE;
        }

        return this.logMethodAvailable.booleanValue();
    }

    @Override
    public void debug(String msg) {
        getDelegate().debug(msg);
    }

    @Override
    public void info(String msg) {
        getDelegate().info(msg);
    }

    @Override
    public void warn(String msg) {
        getDelegate().warn(msg);
    }

    @Override
    public void error(String msg) {
        getDelegate().error(msg);
    }

    public Logger getDelegate() {
        if (delegate != null) {
            return delegate;
        }
        if (useNopLogger) {
            return NoOpLogger.NOP_LOGGER;
        }
        // use the temporary event logger
        if (eventLogger == null) {
            eventLogger = new QueueLogger(this, eventQueue);
        }
        return eventLogger;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance with the same name is not equal.
        if (DelegatingLogger.class != obj.getClass()) {
            return false;
        }
        DelegatingLogger other = (DelegatingLogger) obj;
        if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }
}
