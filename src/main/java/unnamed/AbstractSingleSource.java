/*
 * Passes the observer, after a null check, to subscribeActual. A NullPointerException from the
 * subclass is rethrown as is. Any other Throwable goes to LayoutParamsFactory.report and is then
 * rethrown as a NullPointerException with the original as its cause.
 */
package unnamed;

import java.util.Objects;

public abstract class AbstractSingleSource<T> implements ObservableSource<T> {
    @Override
    public final void subscribe(SingleObserver<? super T> subscriber) {
        Objects.requireNonNull(subscriber, "observer is null");
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable e) {
            LayoutParamsFactory.report(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
