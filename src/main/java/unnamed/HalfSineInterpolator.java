/*
 * Animation interpolator whose output rises from 0 to 1 and back to 0 as a half sine over the
 * early part of the input, then stays at 0.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.galvonor.screenrecorder.service.CaptureService;

public class HalfSineInterpolator implements Interpolator {

    public HalfSineInterpolator(CaptureService captureService) {
    }

    @Override
    public float getInterpolation(float f) {
        // Dividing by the cutoff maps [0, cutoff] onto [0, π]: f at half the cutoff gives sin(π/2)
        // = 1, and f at the cutoff gives sin(π), about 0.
        if (f <= 0.60465115f) {
            return (float) Math.sin(f / 0.60465115f * 3.141592653589793d);
        }
        return 0.0f;
    }
}
