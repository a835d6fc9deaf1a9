/*
 * A single slot holding one activity for code that needs one to start another page. register
 * overwrites the slot, and unregister clears it only for the same activity.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds the activity it is registered with, for actions (an ad's link) that open a page from it;
 * unregistering lets the activity go.
 */
public class ActivityHelper {
    public Activity activity;

    public static void register(Activity activity, ActivityHelper helper) {
        helper.activity = activity;
    }

    public static void unregister(Activity activity, ActivityHelper helper) {
        // The identity check stops a late unregister from an old activity from dropping a newer
        // activity that registered after it.
        if (helper.activity == activity) {
            helper.activity = null;
        }
    }
}
