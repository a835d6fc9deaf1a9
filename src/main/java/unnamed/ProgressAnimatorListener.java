/*
 * Drives a circular progress view from a value animator: each frame copies the animated integer
 * into the view's progress field, then requests a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.galvonor.screenrecorder.view.CircularProgressView;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressView view;

    public ProgressAnimatorListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.progress = (Integer) animation.getAnimatedValue();
        this.view.invalidate();
    }
}
