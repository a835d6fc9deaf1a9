/*
 * When the permission dialog's confirm action fires, requests the overlay permission for the VIP
 * activity using a fixed request code.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

public final class VipPermissionCallback implements PermissionPublicDialog.ActionCallback {
    public final JoinVipDialogActivity activity;

    public VipPermissionCallback(JoinVipDialogActivity joinVipDialogActivity) {
        this.activity = joinVipDialogActivity;
    }

    @Override
    public final void onConfirm() {
        PermissionUtils.requestOverlayPermission(116, this.activity);
    }
}
