/*
 * Hides the owning float ball view's close button when the animation it listens to finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final FloatBallView owner;

    public HideOnAnimationEndListener(FloatBallView floatBallView) {
        this.owner = floatBallView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE also frees the button's layout space.
        this.owner.closeButton.setVisibility(View.GONE);
    }
}
