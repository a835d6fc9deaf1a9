/*
 * Shows short toasts through a single shared Toast object. The first call creates it, and later
 * calls reuse it with new text and duration before showing it again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Toast toast;

    /**
     * 显示toast
     */
    public static void show(Context context, CharSequence message) {
        // A destroyed Activity gets no toast; other contexts are always accepted.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        showInternal(context, message, Toast.LENGTH_SHORT);
    }

    public static void showInternal(Context context, CharSequence message, int duration) {
        if (toast == null) {
            // The application context is used so that the static Toast does not keep a reference
            // to an Activity.
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
