/*
 * Gives BaseCallback empty start and finish hooks, so subclasses need not implement them.
 */
package unnamed;

public abstract class AbstractResultCallback<T> extends BaseCallback<T> {
    @Override
    public void onStart() {}

    @Override
    public void onFinish() {}
}
