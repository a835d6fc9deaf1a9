/*
 * Loading animation with nine dots on a 3x3 grid inside a square. Each dot pulses its scale on a
 * 1.3 s cycle, and its own start delay offsets it from the others.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public class DotGridDrawable extends AnimationSetBase {
    @Override
    public TransformDrawable[] createAnimators() {
        // The delays follow grid position: the top row waits 200, 300, 400 ms, the middle row 100,
        // 200, 300 ms, and the bottom row 0, 100, 200 ms. The bottom-left dot starts first and the
        // top-right dot starts last, so the pulse sweeps diagonally.
        final int[] delays = {200, 300, 400, 100, 200, 300, 0, 100, 200};
        final DotAnimation[] animations = new DotAnimation[9];
        for (int i = 0; i < animations.length; i++) {
            animations[i] = new DotAnimation();
            animations[i].animationDelay = delays[i];
        }
        return animations;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        final Rect squareBounds = squareBounds(bounds);
        // Each cell is 0.33 of the square's side. For a 300 px square a cell is 99 px, so the
        // three cells span 297 px and 3 px are left empty.
        final int paddingH = (int) (0.33f * squareBounds.width());
        final int paddingV = (int) (0.33f * squareBounds.height());

        // Lay the dots out on a 3x3 grid
        for (int i = 0; i < getCount(); i++) {
            final int col = i % 3;
            final int row = i / 3;

            final int left = col * paddingH + squareBounds.left;
            final int top = row * paddingV + squareBounds.top;

            getAnimation(i).setDrawBounds(left, top, left + paddingH, top + paddingV);
        }
    }

    public class DotAnimation extends RectHighlight {
        @Override
        public ValueAnimator createAnimator() {
            // Scale is 1 at the start, 0 at 35% of the cycle and 1 again at 70%, then holds at 1
            // until the cycle ends.
            float[] fractions = {0, 0.35f, 0.7f, 1f};

            PropertyAnimatorBuilder builder = new PropertyAnimatorBuilder(this);
            builder.addFloatValues(fractions, TransformDrawable.scaleProperty,
                    new Float[]{1f, 0f, 1f, 1f});
            builder.duration = 1300L;
            builder.setFractions(fractions);

            return builder.build();
        }
    }
}
