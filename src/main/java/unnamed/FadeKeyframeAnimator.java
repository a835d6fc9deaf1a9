/*
 * Builds a one-second keyframe animation that scales a TransformDrawable up from zero while fading
 * it out. At fractions 0, 0.7 and 1, the scale is 0, 1, 1 and the alpha is 255, 178, 0.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

public class FadeKeyframeAnimator extends BaseAnimator {
	
	/**
	 * A starting scale of 0 matches the first scale keyframe, so the drawable begins at zero size.
	 */
	public FadeKeyframeAnimator() {
		setStartScale(0f);
	}
	
	@Override
	public ValueAnimator createAnimator() {
		float[] frames = { 0, 0.7f, 1 };
		PropertyAnimatorBuilder builder = new PropertyAnimatorBuilder(this);
		builder.addFloatValues(frames, TransformDrawable.scaleProperty, new Float[] { 0f, 1f, 1f });
		builder.addIntValues(frames, TransformDrawable.alphaProperty, new Integer[] { 255, 178, 0 });
		builder.mDuration = 1000;
		InterpolatorHolder holder = new InterpolatorHolder(
		  new PathInterpolator(0.21f, 0.53f, 0.56f, 0.8f));
		holder.fractions = frames;
		builder.mInterpolator = holder;
		return builder.build();
	}
}
