/*
 * Handles the tool case's camera toggle by reading the shared cameraShowing value and then
 * starting or stopping FloatingCameraService through one explicit intent.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.galvonor.screenrecorder.service.FloatingCameraService;
import com.galvonor.screenrecorder.service.ToolCaseService;

/**
 * Camera toggle of the tool case: starts the floating camera when it is not showing and stops it
 * when it is. The toggle follows cameraShowing through the service's observer.
 */
public final class CameraToggleListener implements View.OnClickListener {
    public final ToolCaseService service;

    public CameraToggleListener(ToolCaseService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // A null value, meaning none has been set yet, counts as not showing, so the click goes
        // down the start path.
        Boolean showing = service.shareViewModel.cameraShowing.getValue();
        Intent intent = new Intent(service, FloatingCameraService.class);
        if (showing != null && showing) {
            service.stopService(intent);
        } else if (ContextCompat.checkSelfPermission(service, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            service.startService(intent);
        } else {
            // A service cannot ask for the permission, so the toggle goes back off.
            ((ToggleButton) view).setChecked(false);
        }
    }
}
