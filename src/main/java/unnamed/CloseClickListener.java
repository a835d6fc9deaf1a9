/*
 * Dismisses the BaseDialogFragment it was built with whenever the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

import com.galvonor.libbase.BaseDialogFragment;

/**
 * Closes the dialog.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final BaseDialogFragment dialog;

    public CloseClickListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
