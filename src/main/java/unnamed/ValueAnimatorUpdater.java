/*
 * Animates a doodle view from a value animator: each frame passes the animated value, with the
 * host's item offset and scale, into the view's transform, and moves the host's base offset
 * linearly toward zero.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ValueAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost host;

    public ValueAnimatorUpdater(AnimationHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (Float) animation.getAnimatedValue();
        float t = animation.getAnimatedFraction(); // 0 -> 1
        float offset = host.doodleView.getItemOffset(host.itemIndex);
        float scale = host.doodleView.getItemScale(host.scaleIndex);
        host.doodleView.updateTransform(v, offset, scale);
        // With t = 0.5 a base offset of (40, 20) becomes (20, 10); at t = 1 it reaches (0, 0).
        host.doodleView.setOffset(host.baseOffsetX * (1f - t), host.baseOffsetY * (1f - t));
    }
}
