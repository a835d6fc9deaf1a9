/*
 * When the user confirms the permission dialog, requests the notification permission for the
 * activity stored at construction; a null activity fails with NullPointerException first.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

import java.util.Objects;

/**
 * 处理权限申请回调
 */
public final class JoinVipPermissionCallback implements PermissionPublicDialog.ActionCallback {
    public final JoinVipDialogActivity activity;


    public JoinVipPermissionCallback(JoinVipDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        JoinVipDialogActivity activity = this.activity;
        Objects.requireNonNull(activity);
        PermissionUtils.requestNotificationPermission(activity);
    }
}
