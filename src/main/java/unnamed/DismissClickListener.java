/*
 * Click listener that closes the reverse-edit dialog; dismissAllowingStateLoss lets the dismissal
 * go through even after the host's state has been saved.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.VideoEditReverseDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final VideoEditReverseDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }

    public DismissClickListener(VideoEditReverseDialog videoEditReverseDialog) {
        this.dialog = videoEditReverseDialog;
    }
}
