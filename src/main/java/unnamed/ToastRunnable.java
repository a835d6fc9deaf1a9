/*
 * Shows a toast with the given message when run, unless the context is an Activity that is already
 * destroyed; non-Activity contexts pass straight through.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class ToastRunnable implements Runnable {
    public final Context context;
    public final CharSequence message;

    public ToastRunnable(Context context, CharSequence charSequence) {
        this.context = context;
        this.message = charSequence;
    }

    @Override
    public void run() {
        if (!(this.context instanceof Activity) || !((Activity) this.context).isDestroyed()) {
            ToastUtil.showInternal(this.context, this.message, 1);
        }
    }
}
