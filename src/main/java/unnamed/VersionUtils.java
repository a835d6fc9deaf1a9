/*
 * A static helper around PackageManager.getPackageInfo for the calling context's own package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads this app's version code from the package manager.
 */
public final class VersionUtils {

    /**
     * Returns the installed version code, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 ask for only the basic PackageInfo; versionCode is its int form.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
