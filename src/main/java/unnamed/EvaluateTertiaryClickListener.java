/*
 * From the rating activity, opens the feedback page in the app's BrowserActivity, passing the
 * address as the intent data, then sets RESULT_OK and finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

/**
 * Feedback label: opens the feedback page and closes with RESULT_OK.
 */
public final class EvaluateTertiaryClickListener implements View.OnClickListener {
    public final EvaluateDialogActivity activity;

    public EvaluateTertiaryClickListener(EvaluateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.setData(Uri.parse("http://www.appserver.example:27016/feedback"));
        // The browser is launched while this activity is still alive, and RESULT_OK is set before
        // finish so the caller receives it.
        activity.startActivity(intent);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
