/*
 * Base for components switched on and off by start and stop, which set the enabled flag that
 * isEnabled reports. Subclasses supply createHandler for each element.
 */
package unnamed;

public abstract class ToggleComponent<E> extends ContextAwareBase implements Startable {

    public boolean enabled = false;

    public abstract ComponentHandler createHandler(E elem);

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void start() {
        this.enabled = true;
    }

    @Override
    public void stop() {
        this.enabled = false;
    }
}
