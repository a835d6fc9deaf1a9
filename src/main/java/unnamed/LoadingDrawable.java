/*
 * Square loading drawable whose animation flips it about the X axis and then about the Y axis in
 * one 1.2-second cycle.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public class LoadingDrawable extends RectHighlight {
    @Override // unnamed.RectHighlight
    public ValueAnimator createAnimator() {
        float[] keyframes = {0.0f, 0.5f, 1.0f};
        KeyframeAnimatorBuilder keyframeAnimator = new KeyframeAnimatorBuilder(this);
        Integer num = 0;
        Integer num2 = -180;
        // At fraction 0.5 rotateX has reached -180 while rotateY is still 0, and by 1.0 rotateY
        // has also reached -180. Each half of the cycle therefore turns only one axis.
        keyframeAnimator.addIntValues(keyframes, TransformDrawable.rotateXProperty, new Integer[]{num, num2, num2});
        keyframeAnimator.addIntValues(keyframes, TransformDrawable.rotateYProperty, new Integer[]{num, num, num2});
        keyframeAnimator.duration = 1200L;
        // The same fractions are passed to the builder so they line up with the value arrays
        // above.
        keyframeAnimator.setFractions(keyframes);
        return keyframeAnimator.build();
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        // The drawable draws inside the square from squareBounds, not the whole new bounds rect.
        Rect squareBounds = squareBounds(rect);
        setDrawBounds(squareBounds.left, squareBounds.top, squareBounds.right, squareBounds.bottom);
    }
}
