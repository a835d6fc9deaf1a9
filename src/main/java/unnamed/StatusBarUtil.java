package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * The status bar's height and a translucent status bar.
 */
public class StatusBarUtil {
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
