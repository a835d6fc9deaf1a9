/*
 * Action that starts the activity's jump timeout and then sends an ACTION_VIEW intent for the
 * stored text parsed as a URI. Its dialog argument is ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.galvonor.screenrecorder.ui.web.BrowserActivity;

/**
 * "Open" in the Taobao dialog: opens the intercepted link in the app that handles its scheme and
 * starts the jump timer.
 */
public final class BrowserOpenFunction implements Action2 {
    public final BrowserActivity activity;
    public final String content;

    public BrowserOpenFunction(BrowserActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final Object invoke(Object dialog) {
        // Started before the launch, so the timer runs even when the launch fails.
        activity.startJumpTimeout();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
