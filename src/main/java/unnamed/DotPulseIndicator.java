/*
 * Loading drawable with two dots that each grow from nothing to full size and back over 2000 ms,
 * while the whole drawable turns one full circle every 2000 ms at a steady rate. createDots
 * supplies the two children and setAnimationDelays gives the second one a 1000 ms start offset,
 * negative below Android N. onBoundsChange places both dots inside a square taken from the new
 * bounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.animation.LinearInterpolator;

/**
 * Two dots that scale in and out while the whole drawable rotates.
 */
public class DotPulseIndicator extends AnimationSetBase {
    @Override
    public void setAnimationDelays(TransformDrawable... drawables) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            drawables[1].startDelay = 1000;
        } else {
            drawables[1].startDelay = -1000;
        }
    }

    @Override
    public TransformDrawable[] createDots() {
        return new TransformDrawable[]{new PulseDot(), new PulseDot()};
    }

    @Override
    public ValueAnimator createAnimator() {
        float[] fractions = {0f, 1f};
        PropertyAnimatorBuilder builder = new PropertyAnimatorBuilder(this);
        builder.addIntValues(fractions, TransformDrawable.rotationProperty, new Integer[]{0, 360});
        builder.duration = 2000L;
        builder.interpolator = new LinearInterpolator();
        return builder.build();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect square = squareBounds(bounds);
        // Each dot gets a box 60% of the square's side; a side of 100 gives 60, so the two boxes
        // overlap by 20 pixels vertically.
        int  size   = (int) (square.width() * 0.6f);
        // Dot 0 goes in the square's top-right corner and dot 1 in its bottom-right corner.
        getDot(0).updatePivot(square.right - size, square.top, square.right, square.top + size);
        getDot(1).updatePivot(square.right - size, square.bottom - size, square.right,
                square.bottom);
    }

    public class PulseDot extends BaseChildAnimator {
        public PulseDot() {
            // Dots start at scale 0, so they stay invisible until their animator runs.
            setScale(0f);
        }

        @Override
        public ValueAnimator createAnimator() {
            // Keyframes at the start, halfway and the end map to scales 0, 1 and 0, so a dot is at
            // full size 1000 ms into its cycle.
            float[] fractions = {0, 0.5f, 1f};
            PropertyAnimatorBuilder builder = new PropertyAnimatorBuilder(this);
            builder.addFloatValues(fractions, TransformDrawable.scaleProperty, new Float[]{0f, 1f, 0f});
            builder.duration = 2000L;
            builder.setFractions(fractions);
            return builder.build();
        }
    }
}
