package unnamed;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;

/**
 * Dialog callback: on confirm, starts a permission request through the helper wrapped around the
 * main activity.
 */
public final class PermissionResultHandler implements PermissionPublicDialog.ActionCallback {
    public final MainActivity activity;

    public PermissionResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog.ActionCallback
    public final void onConfirm() {
        MainActivity mainActivity = this.activity;
        ((PermissionHelper) ((ActivityBridge) ActivityBridgeFactory.wrapActivity(mainActivity)).getHelperProxy())
                .buildRequest().requestPermission(114);
    }
}
