/*
 * Turns an Activity into the permission library's Option entry point by wrapping it in an
 * ActivitySource inside a Boot.
 */
package unnamed;

import android.app.Activity;

import com.yanzhenjie.permission.Boot;
import com.yanzhenjie.permission.option.Option;
import com.yanzhenjie.permission.source.ActivitySource;

public class ActivityBridgeFactory {
    public static final PermissionChecker NO_OP_LOGGER = new PermissionChecker2();

    public static Option wrapActivity(Activity activity) {
        return new Boot(new ActivitySource(activity));
    }
}
