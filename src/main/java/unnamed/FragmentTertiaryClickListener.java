/*
 * From the rating dialog fragment, opens the feedback page in BrowserActivity and dismisses the
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogFragment;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

/**
 * Feedback label of the rating dialog: opens the feedback page and dismisses the dialog.
 */
public final class FragmentTertiaryClickListener implements View.OnClickListener {
    public final EvaluateDialogFragment fragment;

    public FragmentTertiaryClickListener(EvaluateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The launch is skipped while the fragment has no activity, since the intent needs one as
        // its context; the dialog is dismissed in both cases.
        if (fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), BrowserActivity.class);
            intent.setData(Uri.parse("http://www.appserver.example:27016/feedback"));
            fragment.startActivity(intent);
        }
        fragment.dismiss();
    }
}
