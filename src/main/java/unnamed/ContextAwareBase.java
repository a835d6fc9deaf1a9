/*
 * Base for components that report status messages to a ConverterContext. Each add method wraps the
 * text, the declared source and any Throwable in a status object and hands it to log. Once
 * setContext has bound a context, log queues that object on the context's eventQueue.
 */
package unnamed;

public class ContextAwareBase implements MethodInvocation {
    public final Object source;
    /**
     * Counts log calls made before a context is set; only the first one prints a warning.
     */
    public int noContextCount = 0;


/**
     * The context with which this component is associated. May be null
     * if this component is not associated to any context.
     **/
    public unnamed.ConverterContext context;

    /**
     * Construct a ContextAwareBase instance with no declared origin.
     */
        public ContextAwareBase() {
            // With no source given, the instance itself is recorded as the origin of its messages.
            this.source = this;
        }

    /**
     *
     * @param source declared origin, typically, the object creating this instance.
     */
    public ContextAwareBase(MethodInvocation source) {
        this.source = source;
    }

    public void addInfo(String msg) {
            this.log(new ErrorDetail(msg, this.source));

    }

    public void log(LogEntry logEntry) {
        if (this.context == null) {
            if (this.noContextCount++ == 0) {
                System.out.println("LOGBACK: No context given for " + this);
            }

        } else {
            EventQueue queue = this.context.eventQueue;
            // With a context but no event queue, the entry is silently dropped.
            if (queue != null) {
                queue.add(logEntry);
            }
        }
    }

    public void addWarn(String msg) {
        this.log(new WarnStatus(msg, this.source));
    }

    public void addWarn(String msg, Throwable ex) {
        this.log(new WarnStatus(msg, this.source, ex));
    }

    @Override
    public void addError(String msg, Throwable ex) {
        this.log(new ErrorStatus(msg, this.source, ex));
    }

    public void addError(String msg) {
            this.log(new ErrorStatus(msg, this.source));
    }

    /**
     * Get the context. The context can be null.
     */
    public ConverterContext getContext() {
        return context;
    }

    /**
     * The context with which this component is to be associated.
     */
    @Override
    public void setContext(ConverterContext context) {
        // A context binds once: passing the same instance again does nothing, while a different
        // one throws.
        if (this.context == null) {
            this.context = context;
        } else if (this.context != context) {
            throw new IllegalStateException("Context has been already set");
        }
    }
}
