/*
 * Deprecated Target2 base whose onDestroy does nothing, leaving the other callbacks to subclasses.
 */
package unnamed;

@Deprecated
public abstract class ResourceTarget<Z> implements Target2<Z> {

    @Override
    public void onDestroy() {
    }
}
