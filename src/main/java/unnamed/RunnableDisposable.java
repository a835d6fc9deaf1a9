/*
 * Disposable that holds a Runnable and runs it when disposal reaches onDisposed, so disposing
 * triggers that action. toString reports the disposed flag and the value currently held.
 */
package unnamed;

public final class RunnableDisposable extends ReferenceDisposable2<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;


    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public void onDisposed(Runnable value) {
        // The Runnable given to the constructor is passed back here, so whatever it does happens
        // on disposal.
        value.run();
    }

    @Override
    public String toString() {
        return LogUtils.newStringBuilder("RunnableDisposable(disposed=").append(isDisposed())
            .append(", ").append(get())
            .append(")")
            .toString();
    }

}
