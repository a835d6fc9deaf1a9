/*
 * Base for components with a public enabled flag and a logger context read and written through the
 * field inherited from ContextAwareBase; stop clears the flag.
 */
package unnamed;

public abstract class ToggleState<E> extends ContextAwareBase implements Stateful, Switchable {
    public boolean enabled;

    @Override
    public LoggerContext getNode() {
        return context;
    }

    @Override
    public void setNode(LoggerContext node) {
        this.context = node;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void stop() {
        this.enabled = false;
    }
}
