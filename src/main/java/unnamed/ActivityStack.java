/*
 * A process-wide list of weak entries in creation order. ActivityTracker appends on create and
 * calls remove on destroy, and getTopActivity reads from the end. The weak references let an
 * activity that missed its destroy callback still be collected; its entry then reads null, and
 * reads skip it.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activities of the app that are alive, oldest first, filled by ActivityTracker. Entries hold
 * their activity weakly.
 */
public class ActivityStack {
    public static final String TAG = "ActivityStack";
    /**
     * This is a plain ArrayList with no locking, so it relies on the lifecycle callbacks and
     * readers all running on the main thread.
     */
    public final List<ActivityEntry> activities = new ArrayList<>();

    /**
     * The holder idiom: INSTANCE is built when Holder is first touched, and class loading makes
     * that happen only once.
     */
    public static final class Holder {
        public static final ActivityStack INSTANCE = new ActivityStack();
    }

    public static final class ActivityEntry {
        public final WeakReference<Activity> activityRef;

        public ActivityEntry(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    /** The most recently created activity still alive, or null. */
    public Activity getTopActivity() {
        // The scan walks from newest to oldest and skips cleared entries. With [A, B] where B has
        // been collected, it returns A; if every entry is cleared, it returns null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).activityRef.get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    public void remove(Activity activity) {
        // The loop runs backwards, so removing index i does not shift entries not yet visited.
        // Along with the given activity, it drops every entry whose activity has already been
        // collected.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity entry = activities.get(i).activityRef.get();
            if (entry == null || entry == activity) {
                activities.remove(i);
            }
        }
    }
}
