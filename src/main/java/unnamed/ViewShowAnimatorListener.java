/*
 * Makes the float ball's close button visible as soon as the animation it listens to starts; the
 * end of the animation is not handled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewShowAnimatorListener extends AnimatorListenerAdapter {
	public final FloatBallView owner;

	public ViewShowAnimatorListener(FloatBallView owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		owner.closeButton.setVisibility(View.VISIBLE);
	}
}
