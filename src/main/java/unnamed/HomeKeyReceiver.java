/*
 * Listens for the system broadcast sent when system dialogs close. It sets homePressed when the
 * reason is the home key, the recent-apps key or the assist key; the "lock" reason is logged but
 * changes nothing. The flag is only ever set to true here and is never cleared.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.bugly.crashreport.BuglyLog;

public class HomeKeyReceiver extends BroadcastReceiver {
    public static final int NO_REASON = 0;
    public boolean homePressed;

    public static void registerReceiver(Context context, BroadcastReceiver homeKeyReceiver) {
        // A null context makes registration do nothing.
        if (context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        context.registerReceiver(homeKeyReceiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_RECENT_APPS = "recentapps";
        String SYSTEM_HOME_KEY_LONG = "lock";
        String SYSTEM_VOICE_KEY = "assist";
        if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
            String temp = intent.getStringExtra("reason");
            // Each reason is logged under the "HomeReceiver" tag before it is matched.
            BuglyLog.d("HomeReceiver", temp);
            // Each comparison calls equals on the constant, so a missing "reason" extra, which is
            // null, matches none of them.
            if (SYSTEM_HOME_KEY.equals(temp)) {
                this.homePressed = true;
            } else if (SYSTEM_RECENT_APPS.equals(temp)) {
                this.homePressed = true;
            } else if (SYSTEM_HOME_KEY_LONG.equals(temp)) {
            } else {
                if (SYSTEM_VOICE_KEY.equals(temp)) {
                    this.homePressed = true;
                }
            }
        }
    }
}
