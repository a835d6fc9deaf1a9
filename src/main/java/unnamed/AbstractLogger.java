/*
 * Declares the full logging contract (trace, debug, info, warn and error, each with level checks
 * and message, format, argument and throwable overloads, plus a second set taking a NameNode) and
 * leaves every one of them to subclasses. The only shared state is the logger name, which getName
 * returns and readResolve uses. Java serialization keeps that name, and on deserialization
 * readResolve swaps the stream's object for the one LoggerFactory hands out for the same name.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class AbstractLogger implements Logger, Serializable {

    private static final long serialVersionUID = 7535258609338176893L;

    /**
     * Public and mutable, so subclasses or the factory can set it after construction; readResolve
     * depends on it holding the name the factory knows.
     */
    public String name;

    @Override
    public String getName() {
        return name;
    }

    /**
     * Called by Java serialization after an instance is read: the returned object replaces the
     * deserialized one, so any other state that came through the stream is dropped in favour of
     * the factory's logger for this name.
     */
    public Object readResolve() throws ObjectStreamException {
        return LoggerFactory.getLogger(getName());
    }

    public abstract boolean isTraceEnabled();

    public abstract void trace(String msg);

    public abstract void trace(String format, Object arg);

    public abstract void trace(String format, Object arg1, Object arg2);

    public abstract void trace(String format, Object... arguments);

    public abstract void trace(String msg, Throwable t);

    /**
     * The NameNode overloads mirror the plain ones level by level; each level has a
     * NameNode-taking check and five NameNode-taking write methods.
     */
    public abstract boolean isTraceEnabled(NameNode node);

    public abstract void trace(NameNode node, String msg);

    public abstract void trace(NameNode node, String format, Object arg);

    public abstract void trace(NameNode node, String format, Object arg1, Object arg2);

    public abstract void trace(NameNode node, String format, Object... arguments);

    public abstract void trace(NameNode node, String msg, Throwable t);

    public abstract boolean isDebugEnabled();

    @Override
    public abstract void debug(String msg);

    public abstract void debug(String format, Object arg);

    public abstract void debug(String format, Object arg1, Object arg2);

    public abstract void debug(String format, Object... arguments);

    public abstract void debug(String msg, Throwable t);

    public abstract boolean isDebugEnabled(NameNode node);

    public abstract void debug(NameNode node, String msg);

    public abstract void debug(NameNode node, String format, Object arg);

    public abstract void debug(NameNode node, String format, Object arg1, Object arg2);

    public abstract void debug(NameNode node, String format, Object... arguments);

    public abstract void debug(NameNode node, String msg, Throwable t);

    public abstract boolean isInfoEnabled();

    @Override
    public abstract void info(String msg);

    public abstract void info(String format, Object arg);

    public abstract void info(String format, Object arg1, Object arg2);

    public abstract void info(String format, Object... arguments);

    public abstract void info(String msg, Throwable t);

    public abstract boolean isInfoEnabled(NameNode node);

    public abstract void info(NameNode node, String msg);

    public abstract void info(NameNode node, String format, Object arg);

    public abstract void info(NameNode node, String format, Object arg1, Object arg2);

    public abstract void info(NameNode node, String format, Object... arguments);

    public abstract void info(NameNode node, String msg, Throwable t);

    public abstract boolean isWarnEnabled();

    @Override
    public abstract void warn(String msg);

    public abstract void warn(String format, Object arg);

    public abstract void warn(String format, Object... arguments);

    public abstract void warn(String format, Object arg1, Object arg2);

    public abstract void warn(String msg, Throwable t);

    public abstract boolean isWarnEnabled(NameNode node);

    public abstract void warn(NameNode node, String msg);

    public abstract void warn(NameNode node, String format, Object arg);

    public abstract void warn(NameNode node, String format, Object arg1, Object arg2);

    public abstract void warn(NameNode node, String format, Object... arguments);

    public abstract void warn(NameNode node, String msg, Throwable t);

    public abstract boolean isErrorEnabled();

    @Override
    public abstract void error(String msg);

    public abstract void error(String format, Object arg);

    public abstract void error(String format, Object arg1, Object arg2);

    public abstract void error(String msg, Throwable t);

    public abstract void error(String format, Object... arguments);

    public abstract boolean isErrorEnabled(NameNode node);

    public abstract void error(NameNode node, String msg);

    public abstract void error(NameNode node, String format, Object arg);

    public abstract void error(NameNode node, String format, Object arg1, Object arg2);

    public abstract void error(NameNode node, String format, Object... arguments);

    public abstract void error(NameNode node, String msg, Throwable t);

}
