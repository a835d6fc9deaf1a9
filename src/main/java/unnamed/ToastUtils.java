/*
 * Static wrappers over ToastUtil. show, showShort and showToast all call ToastUtil.show with its
 * default length, and only showLong passes Toast.LENGTH_LONG, through showInternal.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts through ToastUtil's one reused toast.
 */
public class ToastUtils {
    public static void show(Context context, CharSequence message) {
        ToastUtil.show(context, message);
    }

    public static void showShort(Context context, CharSequence message) {
        ToastUtil.show(context, message);
    }

    public static void showToast(Context context, CharSequence message) {
        ToastUtil.show(context, message);
    }

    public static void showLong(Context context, CharSequence message) {
        ToastUtil.showInternal(context, message, Toast.LENGTH_LONG);
    }
}
