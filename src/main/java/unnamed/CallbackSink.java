/*
 * Contract for a log sink bound to a LoggerContext, started, fed log calls, then stopped.
 */
package unnamed;

public interface CallbackSink {
     boolean isStarted();
    void setContext(LoggerContext context);
     void log(Logger2 logger, Level level);
     void start(LoggerContext context);
     void stop(LoggerContext context);
}
