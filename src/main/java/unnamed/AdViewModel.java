/*
 * openAd starts BrowserActivity from the activity held by the given RecorderHelper, with the ad's
 * address as the intent data; it keeps no state of its own.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.ui.web.BrowserActivity;

/**
 * The record screen's ad state: an ad's click opens its page in the app's browser, from the
 * activity the recorder helper holds (with the no-ad stand-in no ad is ever clicked).
 */
public class AdViewModel extends ViewModel {
    public void openAd(String url, RecorderHelper helper) {
        // If the helper, its activity or the url is null, the call returns without doing anything,
        // so the call is safe to make before an activity is attached.
        if (helper != null && helper.activity != null && url != null) {
            // The address travels as the intent's data URI, which BrowserActivity reads to load
            // the page.
            helper.activity.startActivity(new Intent(helper.activity, BrowserActivity.class).setData(Uri.parse(url)));
        }
    }
}
