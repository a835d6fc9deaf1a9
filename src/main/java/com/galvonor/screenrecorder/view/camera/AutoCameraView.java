/*
 * Shows a camera preview through the legacy android.hardware.Camera API. The camera field is
 * shared by startPreview, the surface callbacks and releaseCamera. If startPreview runs before the
 * surface exists, it opens the camera and onSurfaceTextureAvailable starts the preview later; if
 * the surface already exists, the preview starts at once. After the surface is destroyed nothing
 * is shown until startPreview is called again.
 */
package com.galvonor.screenrecorder.view.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Camera preview for the floating window. startPreview opens the given camera, closing any camera
 * opened before, and shows it once the view's surface exists. The camera is released when the
 * surface goes or the view leaves the window.
 */
public class AutoCameraView extends TextureView implements TextureView.SurfaceTextureListener {

    public Camera camera;
    public int cameraId;

    public AutoCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void startPreview(int cameraId) throws IOException {
        // A camera can be held by only one client at a time, so the earlier one is let go before
        // opening.
        releaseCamera();
        this.cameraId = cameraId;
        // If opening fails, Camera.open throws a RuntimeException to the caller and camera stays
        // null.
        camera = Camera.open(cameraId);
        camera.setDisplayOrientation(getDisplayOrientation(cameraId));
        // Otherwise onSurfaceTextureAvailable attaches the surface when it arrives.
        if (isAvailable()) {
            camera.setPreviewTexture(getSurfaceTexture());
            camera.startPreview();
        }
    }

    /**
     * The rotation that shows the sensor's image upright on the current display, mirrored for a
     * front camera.
     */
    public final int getDisplayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Turns the rotation constant into degrees; ROTATION_0 gives 0.
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera is mirrored, so the sum is negated. Sensor 270 on an upright
            // display gives 270, then 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: sensor 90 gives 90 upright and 0 with the display turned 90.
        return (info.orientation - degrees + 360) % 360;
    }

    public final void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so later calls, such as the detach after a surface destroy, do nothing.
            camera = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Null when startPreview has not run yet or the camera was already released.
        if (camera != null) {
            try {
                camera.setPreviewTexture(surface);
                camera.startPreview();
            } catch (IOException e) {
                // Only logged; the view stays blank.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The camera has to stop drawing into the texture before it goes away.
        releaseCamera();
        // True tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onDetachedFromWindow() {
        // Released before super so the camera is freed while the view is still being torn down.
        releaseCamera();
        super.onDetachedFromWindow();
    }
}
