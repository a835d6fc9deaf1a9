/*
 * Defines a loading indicator made of two pulsing children that each scale from 0 up to 1 and back
 * down. The second child is given a start delay relative to the first.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

public class LoadingAnimations extends AnimationSetBase {
    @Override
    public void setStartDelays(final TransformDrawable... animations) {
        // Only the second animation gets a delay, and its sign depends on API level 24; the array
        // must hold at least two entries.
        if (Build.VERSION.SDK_INT >= 24) {
            animations[1].startDelay = 1000;
        } else {
            animations[1].startDelay = -1000;
        }
    }

    @Override
    public TransformDrawable[] createAnimators() {
        return new TransformDrawable[] {
                new PulseAnimator(),
                new PulseAnimator()
        };
    }

    public class PulseAnimator extends BaseChildAnimator {
        public PulseAnimator() {
            // The builder in createAnimator sets its own 2000 ms duration.
            this.duration = 153;

            updateColor();
            // Starts at scale 0, matching the first keyframe value.
            setScale(0);
        }

        @Override
        public ValueAnimator createAnimator() {
            // Scales 0 -> 1 -> 0
            final float[] fractions = {0f, 0.5f, 1f};
            final Float[] values = {0f, 1f, 0f};

            final PropertyAnimatorBuilder builder = new PropertyAnimatorBuilder(this);
            // Keyframes at fractions 0, 0.5 and 1 give scales 0, 1 and 0, so full size is reached
            // at 1000 ms of the 2000 ms cycle.
            builder.addFloatValues(fractions, TransformDrawable.scaleProperty, values);
            builder.duration = 2000L;
            builder.setFractions(fractions);
            return builder.build();
        }
    }
}
