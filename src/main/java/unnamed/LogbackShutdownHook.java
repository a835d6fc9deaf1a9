/*
 * A JVM shutdown hook that optionally waits for a delay, then stops the inherited logging context.
 */
package unnamed;

/**
 * Act as a shutdown hook for logback. The sole function of this thread will be to stop logback
 * when the JVM exits.
 *
 */
public class LogbackShutdownHook extends ShutdownHookBase  {

    public static final Duration SHUTDOWN_DELAY = new Duration(0L);
    public Duration delay = SHUTDOWN_DELAY;


    public void run()  {
        // The default delay is zero, so the sleep is skipped unless delay is reassigned first.
        if(delay.millis > 0) {
            addInfo(StringHelper.builder("Sleeping for ").append(delay).toString());
            try {
                Thread.sleep(delay.millis);
            } catch (InterruptedException e) {
            }
        }
        addInfo("Logback context being closed via shutdown hook");
        ConverterContext hctx = context;
        // The value already has this type, so the check only filters out a null context.
        if (hctx instanceof ConverterContext) {
            ConverterContext lc = (ConverterContext) hctx;
            lc.stop();
        }
    }


}
