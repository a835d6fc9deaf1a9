/*
 * Static display helpers. dp conversion delegates to PreviewDirections, and the rest read the
 * WindowManager, the window insets or the platform resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Screen size and navigation bar of the device.
 */
public class ScreenUtils {
    public static int dp2px(Context context, float dp) {
        return PreviewDirections.dp2px(context, dp);
    }

    /** The real size of the default display, system bars included. */
    public static Point getScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static boolean isNavigationBarVisible(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // getRootWindowInsets returns null while the decor view is not attached, and that case
        // counts as not visible. WindowInsets.Type needs API 30.
        return insets != null && insets.isVisible(WindowInsets.Type.navigationBars());
    }

    public static int getNavigationBarHeight(Context context) {
        // The platform dimen is looked up by name. When it is absent the id is 0, and the method
        // returns 0 instead of throwing.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
