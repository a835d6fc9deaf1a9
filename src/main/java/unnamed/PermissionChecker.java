/*
 * Reports whether the given context has the listed permissions.
 */
package unnamed;

import android.content.Context;

public interface PermissionChecker {
    boolean hasPermissions(Context context, String... permissionArray);
}
