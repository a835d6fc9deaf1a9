/*
 * Runnable that puts the service's screenshot view on a hardware layer, builds that layer, and
 * then starts the service's animator set.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.CaptureService;

public class CaptureStartTask implements Runnable {

    public final CaptureService service;

    public CaptureStartTask(CaptureService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.screenshotImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The layer is built before the animation starts, so the first frames do not pay for
        // building it.
        service.screenshotImage.buildLayer();
        service.animatorSet.start();
    }
}
