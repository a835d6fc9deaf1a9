/*
 * Source that reports itself as not seekable and whose stop does nothing.
 */
package unnamed;

public class StubSourceDescriptor extends AbstractCollectionBase {
    public ToggleState delegate;

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public void stop() {
    }
}
