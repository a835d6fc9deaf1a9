/*
 * Builds twelve pulse child animators, each scaling 0 to 1 and back to 0 over 1200 ms, staggered
 * 100 ms apart so they fire in sequence. On API 24 and up the delays run 0 to 1100; below that
 * each one is shifted back by one full 1200 ms cycle.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

public class ChildAnimatorProvider extends BaseAnimationHelper {
    @Override
    public AnimatorHolder[] createChildAnimators() {
        PulseChildAnimator[] animators = new PulseChildAnimator[12];
        for (int index = 0; index < 12; index++) {
            animators[index] = new PulseChildAnimator();
            if (Build.VERSION.SDK_INT >= 24) {
                // Index 3 gets 300 ms; index 11 gets 1100 ms.
                animators[index].delay = index * 100;
            } else {
                // Index 3 gets 300 - 1200 = -900; index 11 gets -100.
                animators[index].delay = index * 100 - 1200;
            }
        }
        return animators;
    }

    public class PulseChildAnimator extends BaseChildAnimator {
        public PulseChildAnimator() {
            setInitialValue(0.0f);
        }

        @Override
        public ValueAnimator createAnimator() {
            float[] fractions = {0.0f, 0.5f, 1.0f};
            KeyframeAnimatorBuilder keyFrameAnimatorBuilder = new KeyframeAnimatorBuilder(PulseChildAnimator.this);
            Float zero = Float.valueOf(0.0f);
            // Scale is 0 at the start, peaks at 1 at the halfway fraction, and returns to 0 at the
            // end.
            keyFrameAnimatorBuilder.addFloatValues(fractions, scaleProperty, new Float[]{zero, Float.valueOf(1.0f), zero});
            keyFrameAnimatorBuilder.duration = 1200;
            keyFrameAnimatorBuilder.setFractions(fractions);
            return keyFrameAnimatorBuilder.build();
        }
    }
}
