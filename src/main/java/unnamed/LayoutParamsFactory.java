/*
 * Static helpers that share no state except appKey: window parameters for overlays, a manifest
 * channel lookup that preInit logs, and small helpers for schedulers, generic type arguments and
 * power-of-two sizes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * Overlay window parameters, the channel and analytics setup, and the error routing of
 * CrashLogger for the stream helpers.
 */
public class LayoutParamsFactory extends CrashLogger {
    /** Analytics stand-in: the key given to init, null before it. */
    public static String appKey;

    /**
     * Parameters of a window drawn over other apps. It wraps its content, which a match_parent
     * root view still fills, never takes focus and lets touches outside it through.
     */
    public static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY, and TYPE_PHONE is refused
        // there; both types need the draw-over-other-apps permission.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /** Applies the activity's status bar settings again, e.g. after a rotation. */
    public static void adjustLayout(Activity activity) {
        ImmersionBar.with(activity).init();
    }

    /** Whether the resolution, such as "720p", is one that only VIP users may record in. */
    public static boolean checkResolution(Context context, String resolution) {
        // A plain substring test, so "1080p", "720p" and "1280x720" match while "480p" does not.
        return resolution.contains("1080") || resolution.contains("720");
    }

    /** The channel named by the manifest's UMENG_CHANNEL meta-data, or "" without one. */
    public static String getChannel(Context context) {
        try {
            // Without GET_META_DATA, metaData would stay null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String channel = metaData == null ? null : metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the HTTP helpers already hold the application. */
    public static boolean isReady(Context context) {
        return AppConfig.application != null;
    }

    public static void preInit(Context context) {
        LogUtils.d("analytics preInit, channel: " + getChannel(context));
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void logStackTrace(Throwable t) {
        t.printStackTrace();
    }

    /** The scheduler the callable supplies. */
    public static Scheduler wrap(Callable<?> callable) {
        try {
            // A checked exception from the callable is rethrown wrapped in a RuntimeException; a
            // result that is not a Scheduler fails the cast with ClassCastException.
            return (Scheduler) callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Type getTypeArgument(Type type, int index) {
        // For List<String> and index 0 this returns String; a type that is not parameterized, such
        // as a raw Class, throws ClassCastException, and an index past the arguments throws
        // ArrayIndexOutOfBoundsException.
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }

    /** The smallest power of two not below value, e.g. 16 for 16 and 32 for 17. */
    public static int nextPowerOfTwo(int value) {
        // For 17: 16 has 27 leading zeros, 32 - 27 = 5, 1 << 5 = 32. For 1: 0 has 32 leading
        // zeros, so the shift is 0 and the result is 1. For 0, -1 has no leading zeros and 1 << 32
        // wraps to 1. Above 2^30, 1 << 31 gives Integer.MIN_VALUE.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
