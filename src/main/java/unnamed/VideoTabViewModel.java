/*
 * Opens an ad's link action in the app's BrowserActivity, using the given helper's activity both
 * to build the intent and to start it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.ui.web.BrowserActivity;

/**
 * View model of the video tab page: an ad's action that is a link opens in the app's browser from
 * the activity the helper holds.
 */
public class VideoTabViewModel extends ViewModel {
    public void handleAdAction(String action, ActivityHelper helper) {
        // Only actions that start with "http" (which covers "https") are opened; a null or other
        // action, or an activity ActivityUtils.isInvalid rejects, returns without starting
        // anything.
        if (action == null || !action.startsWith("http") || ActivityUtils.isInvalid(helper.activity)) return;
        Intent intent = new Intent(helper.activity, BrowserActivity.class);
        intent.setData(Uri.parse(action));
        helper.activity.startActivity(intent);
    }
}
