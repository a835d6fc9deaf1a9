/*
 * Reports whether every given permission can be used. Below Android M all permissions pass at
 * once. From M on, each permission must be granted to this process, and when it maps to an app op,
 * that op must be allowed or allowed in the foreground. The first failure returns false.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * A {@link PermissionChecker} implementation.
 */
public final class PermissionChecker2 implements PermissionChecker {

    @Override
    public boolean hasPermissions(Context context, String... permissions) {
        List<String> missingPermissions = Arrays.asList(permissions);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Runtime permissions and app op modes apply from M on, so earlier versions report
            // true without any check.
            return true;
        }

        // Looked up lazily, only once a permission with an app op is reached.
        AppOpsManager manager = null;

        // An empty permission list skips the loop and yields true.
        for (String permission : missingPermissions) {
            int permissionState      = context.checkPermission(permission, Process.myPid(), Process.myUid());
            if (permissionState == PackageManager.PERMISSION_DENIED) {
                return false;
            }
            String permissionOpstr = AppOpsManager.permissionToOp(permission);
            if (TextUtils.isEmpty(permissionOpstr)) {
                // Without an app op the result of checkPermission decides.
                continue;
            }
            if (manager == null) {
                manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            }
            int noteOpState;
            noteOpState = manager.checkOpNoThrow(permissionOpstr, Process.myUid(), context.getPackageName());
            // MODE_FOREGROUND counts as allowed, so a foreground-only op passes; ignored, errored
            // and default modes fall through to false.
            if (noteOpState == AppOpsManager.MODE_ALLOWED
                    || noteOpState == AppOpsManager.MODE_FOREGROUND)
                continue;
            return false;
        }
        return true;
    }
}
