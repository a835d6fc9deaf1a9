/*
 * Click listener that dismisses the given rating dialog fragment when its view is tapped and does
 * nothing else.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogFragment;

/**
 * Close button of the rating dialog.
 */
public final class EvaluateDismissListener implements View.OnClickListener {
    public final EvaluateDialogFragment fragment;

    public EvaluateDismissListener(EvaluateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
