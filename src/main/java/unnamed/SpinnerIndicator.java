/*
 * Builds twelve dot animations for an indeterminate spinner, each a 1200 ms alpha pulse, with
 * start delays stepped by 100 ms so the dots light up in turn.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

/**
 * An indeterminate progress indicator that consists of 12 dots.
 */
public class SpinnerIndicator extends BaseAnimationHelper {

    @Override
    public TransformDrawable[] createAnimators() {
        DotAnimation[] dotAnimations = new DotAnimation[12];
        for (int i = 0; i < 12; i++) {
            dotAnimations[i] = new DotAnimation();
            if (Build.VERSION.SDK_INT >= 24) {
                dotAnimations[i].startDelay = i * 100;
            } else {
                // Below API 24 each delay is shifted back by one full cycle, so dot 0 gets -1200
                // and dot 11 gets -100.
                dotAnimations[i].startDelay = i * 100 - 1200;
            }
        }
        return dotAnimations;
    }

    public class DotAnimation extends BaseChildAnimator {
        public DotAnimation() {
            alpha = 0;
            init();
        }

        @Override
        public ValueAnimator createAnimator() {
            // Alpha stays 0 until 39% (468 ms), jumps to 255 at 40% (480 ms), then fades back to 0
            // by the end of the cycle.
            final float[] fractions = new float[]{0f, 0.39f, 0.4f, 1f};

            KeyframeAnimatorBuilder builder = new KeyframeAnimatorBuilder(this);

            builder.addIntValues(
                    fractions,
                    TransformDrawable.alphaProperty,
                    0,
                    0,
                    255,
                    0);
            builder.duration = 1200L;
            builder.setFractions(fractions);
            return builder.build();
        }
    }
}
