/*
 * A banner listener that holds the capture finish activity it was created with and declares no
 * methods of its own.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;
import com.galvonor.screenrecorder.ui.video.BannerImageAdapter;

public final class CaptureBannerListener implements BannerImageAdapter.BannerListener {
    public final CaptureFinishActivity activity;

    public CaptureBannerListener(CaptureFinishActivity activity) {
        this.activity = activity;
    }
}
