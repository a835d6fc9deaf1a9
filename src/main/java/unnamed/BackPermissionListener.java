/*
 * Confirm handler of a permission prompt. It marks the activity for a recheck and starts a
 * permission settings screen for this package.
 */
package unnamed;

import android.content.Intent;

import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

/**
 * Confirm on the background-popup permission dialog: opens the MIUI permission editor of this app
 * (or, where there is none, the app's details screen). Coming back runs the permission chain
 * again (onRestart).
 */
public final class BackPermissionListener implements PermissionPublicDialog.ActionCallback {
    public final JoinVipDialogActivity activity;

    public BackPermissionListener(JoinVipDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        JoinVipDialogActivity activity = this.activity;
        // Set before leaving, so the flag is already in place whenever the user comes back.
        activity.resumeRecheck = true;
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        // Falls back when nothing resolves the MIUI action, so startActivity is never given an
        // intent no app can handle.
        if (!PermissionUtils.isIntentResolvable(activity, intent)) {
            intent = PermissionUtils.getAppDetailsIntent(activity);
        }
        activity.startActivity(intent);
    }
}
