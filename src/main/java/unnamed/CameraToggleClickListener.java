/*
 * Turns the floating camera on or off from the settings screen. If the view model's secondChecked
 * switch is not on, the click starts the camera or first asks for permission; otherwise it stops
 * FloatingCameraService.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galvonor.screenrecorder.service.FloatingCameraService;
import com.galvonor.screenrecorder.ui.set.SetFragment;

public final class CameraToggleClickListener implements View.OnClickListener {
    public final SetFragment fragment;

    public CameraToggleClickListener(SetFragment setFragment) {
        this.fragment = setFragment;
    }

    @Override
    public final void onClick(View view) {
        SetFragment setFragment = this.fragment;
        Boolean bool = setFragment.viewModel.secondChecked.getValue();
        // A null switch value counts as off, so the click tries to start the camera.
        if (bool == null || !bool.booleanValue()) {
            // Ask for the camera permission first if it has not been granted yet
            if (ContextCompat.checkSelfPermission(setFragment.context, "android.permission.CAMERA") != 0) {
                // Request code 213 identifies this request when the fragment receives the
                // permission result; the camera is not started here.
                setFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 213);
            } else {
                setFragment.startFloatingCamera();
            }
        } else {
            setFragment.context.stopService(new Intent(setFragment.context, FloatingCameraService.class));
        }
    }
}
