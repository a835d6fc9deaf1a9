/*
 * Animator listener that moves the floating close button's window vertically. On each frame it
 * sets y to the screen height minus the animated integer and then reapplies the layout params
 * through the WindowManager.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.WindowManager;

public final class WindowYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatBallView popup;
    public final WindowManager.LayoutParams layoutParams;

    public WindowYUpdateListener(FloatBallView popup, WindowManager.LayoutParams layoutParams) {
        this.popup = popup;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        FloatBallView popup = this.popup;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        // The animated value must be an Integer. For example, 200 on a screen 1920 high gives y =
        // 1720.
        layoutParams.y = PreviewDirections.getScreenHeight(popup.windowManager)
                - ((Integer) animator.getAnimatedValue()).intValue();
        // Changing the params object alone does not move the window; updateViewLayout applies the
        // new y.
        popup.windowManager.updateViewLayout(popup.closeButton, layoutParams);
    }
}
