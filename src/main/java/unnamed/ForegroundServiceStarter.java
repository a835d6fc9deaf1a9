/*
 * Runnable that starts ForegroundNotificationService through ContextCompat from the given
 * MainActivity, logging the request to Bugly first.
 */
package unnamed;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class ForegroundServiceStarter implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Throws NullPointerException before logging or starting anything when built without an
        // activity.
        Objects.requireNonNull(activity);
        BuglyLog.d(MainActivity.TAG, "startForeService");
        // On API 26 and later this calls startForegroundService, so the service has to call
        // startForeground soon after starting; earlier versions use startService.
        ContextCompat.startForegroundService(activity,
                new Intent(activity, ForegroundNotificationService.class));
    }

    public ForegroundServiceStarter(MainActivity activity) {
        this.activity = activity;
    }
}
