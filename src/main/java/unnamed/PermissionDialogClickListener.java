/*
 * Confirm-click handler that marks the dialog confirmed, calls the action callback's onConfirm if
 * a callback is set, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;

public final class PermissionDialogClickListener implements View.OnClickListener {
	public final PermissionPublicDialog dialog;

	public PermissionDialogClickListener(PermissionPublicDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View it) {
		PermissionPublicDialog dialog = this.dialog;
		dialog.confirmed = true;
		PermissionPublicDialog.ActionCallback callback = dialog.actionListener;
		if (callback != null) {
			callback.onConfirm();
		}

		// This dismissal does not throw if the click arrives after the host has saved its state.
		dialog.dismissAllowingStateLoss();
	}
}
