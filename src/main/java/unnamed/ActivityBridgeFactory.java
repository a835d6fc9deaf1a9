package unnamed;

import android.app.Activity;

public class ActivityBridgeFactory {
    public static final cj0 NO_OP_LOGGER = new NoOpLogger();

    /**
     * Each call builds a new bridge around the activity; nothing is cached.
     */
    public static RequestBridge wrapActivity(Activity activity) {
        return new ActivityBridge(new ActivityAdapter(activity));
    }
}
