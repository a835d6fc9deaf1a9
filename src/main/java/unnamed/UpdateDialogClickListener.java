/*
 * Click handler that opens the app market listing for this app, taking both the Context and the
 * package name from the stored dialog view rather than from the clicked view.
 */
package unnamed;

import android.view.View;

import com.galvonor.libbase.dialog.UpdateAppDialog;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final View dialogView;

    public UpdateDialogClickListener(View view) {
        this.dialogView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View dialogView = this.dialogView;
        int dialogState = UpdateAppDialog.DEFAULT_VALUE;
        AppMarketLauncher.getInstance().openMarketForApp(dialogView.getContext(), dialogView.getContext().getPackageName());
    }
}
