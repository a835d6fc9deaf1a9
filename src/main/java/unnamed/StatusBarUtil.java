/*
 * Reads the platform's status_bar_height dimension in pixels.
 */
package unnamed;

import android.content.res.Resources;

/**
 * The status bar's height.
 */
public class StatusBarUtil {
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so the height is then 0.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
