/*
 * Opens the feedback page or the join-VIP panel, and can turn any view into a feedback button.
 * open and attachTo both end in showFeedbackDialog, which launches BrowserActivity with the
 * feedback address as its data. canShowVipPage always returns true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

/**
 * Feedback and VIP entries of the other app version, joined to this app's pages: feedback opens
 * the app's feedback page in its browser (as the Mine page does), the VIP page is the app's
 * join-VIP panel.
 */
public class FeedbackHelper {
    public static final String FEEDBACK_URL = "http://www.appserver.example:27016/feedback";

    public boolean canShowVipPage() {
        return true;
    }

    public void showVipPage(Activity activity) {
        JoinVipDialogActivity.launch(activity, "vip");
    }

    public void open(Activity activity) {
        showFeedbackDialog(activity);
    }

    public void showFeedbackDialog(Context context) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setData(Uri.parse(FEEDBACK_URL));
        // NEW_TASK lets this start from a Context that is not an activity, such as the application
        // or a view's context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Makes view a feedback entry: shown, and a tap opens the feedback page. */
    public void attachTo(View view) {
        view.setVisibility(View.VISIBLE);
        // The click uses the tapped view's own context, so no activity reference needs to be kept.
        view.setOnClickListener(v -> showFeedbackDialog(v.getContext()));
    }
}
