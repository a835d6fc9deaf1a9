/*
 * Reacts to confirmation in the permission dialog by requesting the overlay permission for the
 * stored MainActivity, passing 116 together with the activity.
 */
package unnamed;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;

import java.util.Objects;

public final class PermissionGrantListener implements PermissionPublicDialog.ActionCallback {

    public final MainActivity activity;

    public PermissionGrantListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        MainActivity activity = this.activity;
        // Fails with NullPointerException before any request is made if the listener was built
        // without an activity.
        Objects.requireNonNull(activity);
        PermissionUtils.requestOverlayPermission(116, activity);
    }

}
