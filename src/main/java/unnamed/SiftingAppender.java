/*
 * Appender whose start logs a missing-discriminator error and then throws, whose stop always
 * throws, and whose append throws once started.
 */
package unnamed;

public class SiftingAppender extends BaseAppender {
    public SegmentHolder discriminator;
    /**
     * 1800000 ms is 30 minutes.
     */
    public Duration appenderTracker = new Duration(1800000L);
    public int maxAppenders = Integer.MAX_VALUE;

    @Override
    public void start() {
        this.addError("Missing discriminator. Aborting");
        // throw null raises a NullPointerException.
        throw null;
    }

    @Override
    public void stop() {
        throw null;
    }

    @Override
    public void append(Object event) {
        // Before start, append returns without doing anything.
        if (this.started) {
            throw null;
        }
    }
}
