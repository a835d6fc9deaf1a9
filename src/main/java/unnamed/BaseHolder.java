/*
 * Keeps the wrapped ObservableSource for AsyncCompletable subclasses.
 */
package unnamed;

public abstract class BaseHolder extends AsyncCompletable {

    public final ObservableSource delegate;

    public BaseHolder(ObservableSource delegate) {
        this.delegate = delegate;
    }
}
