/*
 * Confirm callback for the permission dialog: when the user confirms, it asks for notification
 * permission on behalf of the MainActivity it was built with.
 */
package unnamed;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;

import java.util.Objects;

/**
 * describe:授权点击监听
 */
public final class PermissionConfirmAction implements PermissionPublicDialog.ActionCallback {
    public final MainActivity activity;

    @Override
    public final void onConfirm() {
        MainActivity mainActivity = activity;
        // Fails fast if built with a null activity.
        Objects.requireNonNull(mainActivity);
        PermissionUtils.requestNotificationPermission(mainActivity);
    }

    public PermissionConfirmAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
