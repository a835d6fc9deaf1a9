/*
 * Starts a fresh root ChainStep that shares this descriptor's config, then installs it as the
 * delegate once it is running.
 */
package unnamed;

public class ChainedDescriptor extends StubSourceDescriptor<ConversionEvent> {
    @Override
    public void start() {
        final ChainStep step = new ChainStep();
        step.config = config;
        step.parent = null;
        step.start();
        delegate = step;
    }
}
