/*
 * Builds a 1.2-second keyframe animator that flips a sprite around X in the first half and around
 * Y in the second.
 */
package unnamed;

import android.animation.ValueAnimator;

public class RotationAnimator extends BaseChildAnimator {

    @Override
    public ValueAnimator createAnimator() {
        float[] values = new float[]{0, 0.5f, 1f};
        KeyframeAnimatorBuilder builder = new KeyframeAnimatorBuilder(this);
        // At fractions 0, 0.5 and 1, X rotation goes 0, -180, -180 while Y goes 0, 0, -180.
        builder.addIntValues(values, BaseSprite.rotateXProperty, new Integer[]{0, -180, -180});
        builder.addIntValues(values, BaseSprite.rotateYProperty, new Integer[]{0, 0, -180});
        builder.duration = 1200L;
        builder.setFractions(values);
        return builder.build();
    }
}
