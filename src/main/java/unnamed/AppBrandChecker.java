/*
 * Static checks of which brand the build is, made by substring tests on the developer_path string
 * resource. It also adds that path to the developer page address, so each build opens its own
 * page.
 */
package unnamed;

import android.content.Context;

import com.galvonor.libbase.BaseApplication;
import com.galvonor.screenrecorder.en.R;

/**
 * The brand of the build, as its developer_path string names it ("/qnet", "/mabu", "/wind",
 * "/yanm", "/fingerpixel"), as the privacy dialog and the browser read it.
 */
public class AppBrandChecker {
    /**
     * resolveUrl compares against this exact text, so only this address gets the path appended.
     */
    public static final String DEVELOPER_URL = "http://www.appserver.example:27016/developer";

    public static boolean isBrand(Context context, String brand) {
        // This is a substring test, so "finger" matches "/fingerpixel", and any path that contains
        // the word matches.
        return context.getString(R.string.developer_path).contains(brand);
    }

    public static boolean isWindBrand(Context context) {
        return isBrand(context, "wind");
    }

    public static boolean isMabuBrand(Context context) {
        return isBrand(context, "mabu");
    }

    public static boolean isYanmBrand(Context context) {
        return isBrand(context, "yanm");
    }

    public static boolean isFingerBrand(Context context) {
        return isBrand(context, "finger");
    }

    /**
     * The mabu build (the Play one, whose service and privacy pages are the play_ ones) shows its
     * dialogs as bottom sheets and reports the sign-up event.
     */
    public static boolean isBottomSheetBrand(Context context) {
        return isMabuBrand(context);
    }

    public static boolean isTargetBrand() {
        // This reads the resource through the application instance, so it needs no caller context
        // but fails if BaseApplication has no instance yet.
        return isMabuBrand(BaseApplication.getInstance());
    }

    /**
     * The developer page's address gets the brand's path, as the app's BrowserActivity does.
     */
    public static String resolveUrl(Context context, String url) {
        // The match is exact. The developer address gets developer_path appended, so with "/wind"
        // it ends in "/developer/wind". Any other url, even one that only starts with the
        // developer address, is returned unchanged.
        return DEVELOPER_URL.equals(url) ? url + context.getString(R.string.developer_path) : url;
    }
}
