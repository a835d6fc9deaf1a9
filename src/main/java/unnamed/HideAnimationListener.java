/*
 * Runs when the capture service's hide animation ends: it hides the background and screenshot
 * views, drops the screenshot image's layer, detaches the animator's listeners and removes the
 * screenshot view from the window.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.galvonor.screenrecorder.service.CaptureService;

/**
 * 隐藏视窗动画监听器
 */
public class HideAnimationListener extends AnimatorListenerAdapter {
    public final CaptureService service;

    public HideAnimationListener(CaptureService service) {
        this.service = service;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        service.backgroundView.setVisibility(View.GONE);
        service.screenshotImage.setVisibility(View.GONE);
        // LAYER_TYPE_NONE releases any offscreen layer the image had.
        service.screenshotImage.setLayerType(View.LAYER_TYPE_NONE, null);
        // animatorSet and screenshotView may be null; each matching step is skipped then.
        if (service.animatorSet != null) {
            service.animatorSet.removeAllListeners();
        }
        if (service.screenshotView != null) {
            service.windowManager.removeView(service.screenshotView);
        }
    }
}
