/*
 * Holds one Cancelable in an AtomicReference, and disposing atomically swaps it for null so cancel
 * runs at most once, even when several threads dispose together. An exception from cancel is
 * reported and logged, not thrown. Built with null, it counts as disposed from the start.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDisposable extends AtomicReference<Cancelable> implements Disposable3 {

    private static final long serialVersionUID = 5718521705281392066L;

    public ReferenceDisposable(Cancelable onDispose) {
        super(onDispose);
    }

    @Override
    public void dispose() {
        // A plain read skips the swap once disposed; getAndSet then lets only one caller obtain
        // the Cancelable.
        if (get() != null) {
            Cancelable c = getAndSet(null);
            if (c != null) {
                try {
                    c.cancel();
                } catch (Exception ex) {
                    LayoutParamsFactory.reportError(ex);
                    LayoutParamsFactory.logStackTrace(ex);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
