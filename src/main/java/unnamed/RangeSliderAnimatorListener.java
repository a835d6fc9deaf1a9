/*
 * Makes a RangeSlider's right thumb follow an animation by moving the slider by the gap between
 * the animated value and the thumb's current x.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.util.Log;

import com.galvonor.screenrecorder.view.RangeSlider;

public class RangeSliderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RangeSlider slider;

    public RangeSliderAnimatorListener(RangeSlider rangeSlider) {
        slider = rangeSlider;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator paramValueAnimator) {
        Log.i("RangeSlider", "right onAnimationUpdate: " + paramValueAnimator.getAnimatedValue());
        float f = ((Float)paramValueAnimator.getAnimatedValue()).floatValue();
        RangeSlider rangeSlider = slider;
        // The cast truncates toward zero; for example, a target of 120.7 with the thumb at 100.2
        // gives 20.
        int i = (int)(f - rangeSlider.rightThumb.getX());
        Log.i("RangeSlider", "move x = " + i);
        // Gaps under one pixel truncate to 0 and skip both moveBy and the redraw.
        if (i == 0)
            return;
        rangeSlider.moveBy(i);
        rangeSlider.invalidate();
    }
}
