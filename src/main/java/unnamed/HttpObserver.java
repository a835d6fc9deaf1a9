/*
 * Passes completion and each emitted item from an observer to a BaseCallback, logging each event;
 * with a null callback both methods only log.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public class HttpObserver<T> extends BaseObserver<T> {

    public BaseCallback<T> callback;

    public HttpObserver(Context context, BaseCallback<T> callback) {
        super(context);
        this.callback = callback;
        // instanceof is false for null, so this check is reached only with a non-null callback.
        if (callback instanceof AbstractSubscriber) {
            Objects.requireNonNull((AbstractSubscriber) callback);
        }
    }

    @Override
    public void onComplete() {
        LogUtil.error("-->http is onComplete");
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onNext(T t) {
        LogUtil.error("-->http is onNext");
        if (callback != null) {
            callback.onResult(t);
        }
    }
}
