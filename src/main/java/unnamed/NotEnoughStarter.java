/*
 * Singleton task that opens NotEnoughActivity from the application context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.dialog.NotEnoughActivity;

public final class NotEnoughStarter implements Runnable {

    public final static NotEnoughStarter INSTANCE = new NotEnoughStarter();

    @Override
    public final void run() {
        final Context context = App.appContext;
        final int flag = NotEnoughActivity.DEFAULT_FLAG;
        final Intent intent = new Intent(context, NotEnoughActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the application context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
