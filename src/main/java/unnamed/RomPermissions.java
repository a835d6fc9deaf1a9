/*
 * Static helpers for reaching permission screens. Both methods delegate directly to
 * PermissionUtils, and romName is computed once when the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

/**
 * Finds the ROM's own permission screens: the ROM name, whether a screen exists, and the generic
 * fallback.
 */
public class RomPermissions {
    /**
     * Lower-case maker name, e.g. "xiaomi" or "vivo".
     */
    public static final String romName = Build.MANUFACTURER.toLowerCase(Locale.ROOT);

    /**
     * Delegates to PermissionUtils.isIntentResolvable. A caller can test a ROM-specific intent
     * with this before falling back to getSettingsIntent.
     */
    public static boolean isResolvable(Context context, Intent intent) {
        return PermissionUtils.isIntentResolvable(context, intent);
    }

    /**
     * The app's details screen in the system settings.
     */
    public static Intent getSettingsIntent(Context context) {
        return PermissionUtils.getAppDetailsIntent(context);
    }
}
