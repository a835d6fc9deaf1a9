/*
 * A stateless singleton with two jobs: sending broadcasts confined to this package, and reading
 * the stored recording audio type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a NOTIFY_* action to this app's NotificationReceiver.
 */
public final class AppHelper {
    public static final AppHelper INSTANCE = new AppHelper();

    public static AppHelper get() {
        return INSTANCE;
    }

    /** The saved audio source of the recordings. */
    public int getRecordAudioType() {
        // Each call builds a new ConfigDao and reads MMKV afresh, so it always returns the value
        // last stored, or 1 if none was stored.
        return new AppComponent.ConfigDao().getAudioConfig().getAudioType();
    }

    public static void sendNotifyAction(Context context, String action) {
        // setPackage keeps the broadcast inside this app, where the receiver is registered as not
        // exported.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
