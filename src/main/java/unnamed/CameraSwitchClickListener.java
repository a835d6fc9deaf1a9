/*
 * Flips the floating camera between its two facings: each click inverts the service's
 * cameraSwitched flag and restarts the preview with the camera that the new value names.
 */
package unnamed;

import android.hardware.Camera;
import android.view.View;

import com.galvonor.screenrecorder.service.FloatingCameraService;

/**
 * Switch button of the floating camera: the preview changes between the front and the back camera.
 */
public final class CameraSwitchClickListener implements View.OnClickListener {
    public final FloatingCameraService service;

    public CameraSwitchClickListener(FloatingCameraService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // The flag is flipped before it is read on the next line, so true after the flip selects
        // the back camera and false selects the front.
        service.cameraSwitched = !service.cameraSwitched;
        service.startPreview2(service.cameraSwitched ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
    }
}
