/*
 * Static helpers that set and clear the helper's activity field.
 */
package unnamed;

import android.app.Activity;

/**
 * The record screen's hold on its host activity: registered from the screen's creation to its
 * destruction, it is the activity an ad opens its page from.
 */
public class RecorderHelper {
    public Activity activity;

    public static void register(Activity activity, RecorderHelper helper) {
        helper.activity = activity;
    }

    public static void unregister(Activity activity, RecorderHelper helper) {
        // Clearing only on a matching activity keeps any newer activity registered in the
        // meantime.
        if (helper.activity == activity) {
            helper.activity = null;
        }
    }
}
