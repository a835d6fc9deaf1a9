/*
 * Base logger that turns each marker-taking overload into its marker-free counterpart, so a
 * subclass implements only the plain level methods and enabled checks. Each of the five levels
 * (trace, debug, info, warn, error) comes in message, one-argument, two-argument, varargs and
 * Throwable forms, and in each the marker is dropped before the call. toString reports the
 * concrete class and the logger's name.
 */
package unnamed;

/**
 * 定义了一套日志规范
 */
public abstract class AbstractSlf4jLogger extends AbstractLogger implements Logger {
    /**
     * Fixed so that serialized instances stay readable while the class shape stays compatible;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 9044267456635152283L;

    @Override
    public abstract void debug(String str);

    /**
     * The marker is discarded, so marker-based filtering or routing cannot happen at this layer;
     * the message goes wherever debug(String) sends it.
     */
    @Override
    public void debug(LogMarker marker, String str) {
        debug(str);
    }

    @Override
    public abstract void error(String str);

    @Override
    public void error(LogMarker marker, String str) {
        error(str);
    }

    @Override
    public abstract void info(String str);

    @Override
    public void info(LogMarker marker, String str) {
        info(str);
    }

    @Override
    public abstract boolean isDebugEnabled();

    /**
     * Ignores the marker: the answer equals isDebugEnabled(), so a marker can neither enable nor
     * silence a level.
     */
    @Override
    public boolean isDebugEnabled(LogMarker marker) {
        return isDebugEnabled();
    }

    @Override
    public abstract boolean isErrorEnabled();

    @Override
    public boolean isErrorEnabled(LogMarker marker) {
        return isErrorEnabled();
    }

    @Override
    public abstract boolean isInfoEnabled();

    @Override
    public boolean isInfoEnabled(LogMarker marker) {
        return isInfoEnabled();
    }

    @Override
    public abstract boolean isTraceEnabled();

    @Override
    public boolean isTraceEnabled(LogMarker marker) {
        return isTraceEnabled();
    }

    @Override
    public abstract boolean isWarnEnabled();

    @Override
    public boolean isWarnEnabled(LogMarker marker) {
        return isWarnEnabled();
    }

    @Override
    public String toString() {
        // For a subclass pkg.FileLogger named "app", this yields "pkg.FileLogger(app)"; getName()
        // comes from the inherited logger contract.
        return getClass().getName() + "(" + getName() + ")";
    }

    @Override
    public abstract void trace(String str);

    @Override
    public void trace(LogMarker marker, String str) {
        trace(str);
    }

    @Override
    public abstract void warn(String str);

    @Override
    public void warn(LogMarker marker, String str) {
        warn(str);
    }

    @Override
    public abstract void debug(String str, Object obj);

    /**
     * One-argument form: the argument is passed on unchanged, so any placeholder formatting is
     * left entirely to the subclass.
     */
    @Override
    public void debug(LogMarker marker, String str, Object obj) {
        debug(str, obj);
    }

    @Override
    public abstract void error(String str, Object obj);

    @Override
    public void error(LogMarker marker, String str, Object obj) {
        error(str, obj);
    }

    @Override
    public abstract void info(String str, Object obj);

    @Override
    public void info(LogMarker marker, String str, Object obj) {
        info(str, obj);
    }

    @Override
    public abstract void trace(String str, Object obj);

    @Override
    public void trace(LogMarker marker, String str, Object obj) {
        trace(str, obj);
    }

    @Override
    public abstract void warn(String str, Object obj);

    @Override
    public void warn(LogMarker marker, String str, Object obj) {
        warn(str, obj);
    }

    @Override
    public abstract void debug(String str, Object obj, Object obj2);

    /**
     * Two-argument form keeps argument order, so the first object still fills the first
     * placeholder.
     */
    @Override
    public void debug(LogMarker marker, String str, Object obj, Object obj2) {
        debug(str, obj, obj2);
    }

    @Override
    public abstract void error(String str, Object obj, Object obj2);

    @Override
    public void error(LogMarker marker, String str, Object obj, Object obj2) {
        error(str, obj, obj2);
    }

    @Override
    public abstract void info(String str, Object obj, Object obj2);

    @Override
    public void info(LogMarker marker, String str, Object obj, Object obj2) {
        info(str, obj, obj2);
    }

    @Override
    public abstract void trace(String str, Object obj, Object obj2);

    @Override
    public void trace(LogMarker marker, String str, Object obj, Object obj2) {
        trace(str, obj, obj2);
    }

    @Override
    public abstract void warn(String str, Object obj, Object obj2);

    @Override
    public void warn(LogMarker marker, String str, Object obj, Object obj2) {
        warn(str, obj, obj2);
    }

    @Override
    public abstract void debug(String str, Object... objArr);

    /**
     * The varargs array is forwarded as the array itself rather than wrapped, so debug(String,
     * Object...) sees the caller's elements, and a null array arrives as null.
     */
    @Override
    public void debug(LogMarker marker, String str, Object... objArr) {
        debug(str, objArr);
    }

    @Override
    public abstract void error(String str, Object... objArr);

    @Override
    public void error(LogMarker marker, String str, Object... objArr) {
        error(str, objArr);
    }

    @Override
    public abstract void info(String str, Object... objArr);

    @Override
    public void info(LogMarker marker, String str, Object... objArr) {
        info(str, objArr);
    }

    @Override
    public abstract void trace(String str, Object... objArr);

    @Override
    public void trace(LogMarker marker, String str, Object... objArr) {
        trace(str, objArr);
    }

    @Override
    public abstract void warn(String str, Object... objArr);

    @Override
    public void warn(LogMarker marker, String str, Object... objArr) {
        warn(str, objArr);
    }

    @Override
    public abstract void debug(String str, Throwable th);

    /**
     * Because this overload is declared with Throwable, a call whose last argument is statically a
     * Throwable picks it over the one-argument Object form, letting the subclass log the stack
     * trace.
     */
    @Override
    public void debug(LogMarker marker, String str, Throwable th) {
        debug(str, th);
    }

    @Override
    public abstract void error(String str, Throwable th);

    @Override
    public void error(LogMarker marker, String str, Throwable th) {
        error(str, th);
    }

    @Override
    public abstract void info(String str, Throwable th);

    @Override
    public void info(LogMarker marker, String str, Throwable th) {
        info(str, th);
    }

    @Override
    public abstract void trace(String str, Throwable th);

    @Override
    public void trace(LogMarker marker, String str, Throwable th) {
        trace(str, th);
    }

    @Override
    public abstract void warn(String str, Throwable th);

    /**
     * Last of the marker overloads; like the others it adds nothing beyond dropping the marker.
     */
    @Override
    public void warn(LogMarker marker, String str, Throwable th) {
        warn(str, th);
    }
}
