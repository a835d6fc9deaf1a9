/*
 * Reacts to the user confirming the permission dialog by using AndPermission on MainActivity to
 * open the runtime permission settings screen. The result of that screen comes back to
 * MainActivity under the given request code.
 */
package unnamed;

import com.galvonor.screenrecorder.MainActivity;
import com.yanzhenjie.permission.AndPermission;
import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;

/**
 * Dialog callback: on confirm, opens the app's permission settings with request code 114.
 */
public final class PermissionResultHandler implements PermissionPublicDialog.ActionCallback {
    public final MainActivity activity;

    public PermissionResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog.ActionCallback
    public final void onConfirm() {
        MainActivity mainActivity = this.activity;
        AndPermission.with(mainActivity).runtime().setting().start(114);
    }
}
