/*
 * Abstract BaseSource that holds a fixed reference to another BaseSource for its subclasses.
 */
package unnamed;

public abstract class DelegatingSource extends BaseSource {
    public final BaseSource delegate;

    public DelegatingSource(BaseSource delegate) {
        this.delegate = delegate;
    }
}
