/*
 * Makes the slider's left thumb follow an animated x value. The offset is the animated value minus
 * the thumb's current x, truncated to an int: for example, 120.7 against 100 shifts the slider by
 * 20. A zero offset skips both the shift and the redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.galvonor.screenrecorder.view.RangeSlider;

public class RangeSliderAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	public final RangeSlider slider;

	public RangeSliderAnimationListener(final RangeSlider slider) {
		this.slider = slider;
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator animation) {
		float animatedValue = (float) animation.getAnimatedValue();
		final int offset = (int) (animatedValue - slider.leftThumb.getX());
		if (offset != 0) {
			slider.shiftBy(offset);
			slider.invalidate();
		}
	}
}
