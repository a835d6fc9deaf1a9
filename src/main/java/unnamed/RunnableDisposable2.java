/*
 * Disposable that holds a Runnable and runs it when disposed, through the onDisposed hook of
 * DisposableReference.
 */
package unnamed;

public final class RunnableDisposable2 extends DisposableReference<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable2(Runnable value) {
        super(value);
    }

    @Override
    public String toString() {
        // Shows whether it is disposed and the Runnable currently held.
        return LogUtils.newBuilder("RunnableDisposable(disposed=").append(isDisposed()).append(", ").append(get())
                .append(")").toString();
    }

    @Override
    public void onDisposed(Runnable value) {
        value.run();
    }
}
