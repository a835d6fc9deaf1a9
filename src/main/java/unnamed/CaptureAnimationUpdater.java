/*
 * Drives each frame of the screenshot capture animation on CaptureService: from the animator's
 * Float fraction it fades the background and the screenshot, shrinks the screenshot, and moves it
 * along the given translation vector. It writes straight to the service's backgroundView and
 * screenshotImage, so both must exist before the animator starts.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.galvonor.screenrecorder.service.CaptureService;

public class CaptureAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Interpolator interpolator;
    public final CaptureService service;
    public final PointF translation;

    public CaptureAnimationUpdater(CaptureService captureService, Interpolator interpolator2, PointF pointF) {
        this.service = captureService;
        this.interpolator = interpolator2;
        this.translation = pointF;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // With offsetRatio 0 the scale runs from 0.725 at interpolation 0 down to 0.725 - 0.275 =
        // 0.45 at interpolation 1; offsetRatio shifts both ends by the same amount.
        float f = (0.725f + this.service.offsetRatio) - (this.interpolator.getInterpolation(floatValue) * 0.27500004f);
        // The background alpha follows the raw fraction, not the interpolator, going linearly from
        // 0.5 down to 0.
        this.service.backgroundView.setAlpha(0.5f * (1.0f - floatValue));
        this.service.screenshotImage.setAlpha(1.0f - this.interpolator.getInterpolation(floatValue));
        this.service.screenshotImage.setScaleX(f);
        this.service.screenshotImage.setScaleY(f);
        // The offset is also linear in the raw fraction, so the full translation vector is reached
        // at fraction 1.
        this.service.screenshotImage.setTranslationX(this.translation.x * floatValue);
        this.service.screenshotImage.setTranslationY(this.translation.y * floatValue);
    }
}
