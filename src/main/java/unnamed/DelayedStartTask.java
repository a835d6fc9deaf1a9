/*
 * Holds one shared task, INSTANCE, built with a null activity. run reads only the static
 * App.appContext, which must be the App instance for the cast to succeed.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MainActivity;

/**
 * Posted with a delay after start: starts the foreground notification once notifications are
 * allowed.
 */
public final class DelayedStartTask implements Runnable {
    public static final DelayedStartTask INSTANCE = new DelayedStartTask(null);

    public final MainActivity activity;

    public DelayedStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        App.startForegroundNotification((App) App.appContext);
    }
}
