/*
 * Connects PermissionPublicDialog's confirm action to
 * PermissionUtils.requestNotificationPermission for the activity given at construction. Only
 * onConfirm is overridden here, so any other dialog action does nothing in this class.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.NotifyPermissionActivity;
import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;

/**
 * Confirm on the notification permission dialog: opens the system screen where notifications are
 * turned on; onResume checks again on return.
 */
public final class NotificationPermissionCallback implements PermissionPublicDialog.ActionCallback {
    public final NotifyPermissionActivity activity;

    public NotificationPermissionCallback(NotifyPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        PermissionUtils.requestNotificationPermission(activity);
    }
}
