/*
 * Holds one shared Camera preview callback that ignores every frame.
 */
package unnamed;

import android.hardware.Camera;

public class PreviewCallbacks {
    public static final Camera.PreviewCallback NOOP_CALLBACK = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
        }
    };
}
