package unnamed;

/**
 * Interface for attaching appenders to objects.
 */
public interface AppenderAttachable<E> {

    /**
     * Add an appender.
     */
    void addAppender(NamedProcessor<E> newAppender);
}
