/*
 * Ends the floating camera from its close button: the listener keeps the service it was made for,
 * and every click calls stopSelf on it.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.FloatingCameraService;

/**
 * Close button of the floating camera: stopping the service removes the window, which releases
 * the camera.
 */
public final class CameraCloseClickListener implements View.OnClickListener {
    public final FloatingCameraService service;

    public CameraCloseClickListener(FloatingCameraService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        service.stopSelf();
    }
}
