package unnamed;

import android.app.Activity;

public class ActivityBridgeFactory {
    public static final PermissionChecker NO_OP_LOGGER = new PermissionChecker2();

    /**
     * Each call builds a new bridge around the activity; nothing is cached.
     */
    public static RequestBridge wrapActivity(Activity activity) {
        return new ActivityBridge(new ActivityAdapter(activity));
    }
}
