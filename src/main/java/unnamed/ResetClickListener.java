/*
 * Handles the trim view's reset click, which does nothing when no trim listener is attached.
 * Otherwise it tells the owning edit fragment to reset its UI, then animates both range-slider
 * thumbs back to the full range over 200 ms.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.view.RangeSlider;

public final class ResetClickListener implements View.OnClickListener {

    public final VideoTrimView holder;

    public ResetClickListener(VideoTrimView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        VideoTrimView.TrimChangeListener trimListener = holder.listener;
        if (trimListener != null) {
            // 恢复到初始状态
            ((VideoEditFragment.TrimListener) trimListener).fragment.resetUi();

            // 恢复滑块到初始位置 添加动画
            RangeSlider slider = holder.rangeSlider;
            // The left thumb animates from its current x to 0 and the right thumb to the slider's
            // measured width; each animator has its own update listener that applies the value to
            // the slider.
            ValueAnimator animation_time = ValueAnimator.ofFloat(slider.leftThumb.getX(), 0);
            ValueAnimator animator1 = animation_time.setDuration(200);
            animator1.setInterpolator(new AccelerateDecelerateInterpolator());

            ValueAnimator animation_time2 = ValueAnimator.ofFloat(slider.rightThumb.getX(), slider.getMeasuredWidth());
            ValueAnimator animator2 = animation_time2.setDuration(200);
            animator2.setInterpolator(new AccelerateDecelerateInterpolator());

            animator1.addUpdateListener(new RangeSliderAnimationListener(slider));
            animator2.addUpdateListener(new RangeSliderAnimatorListener(slider));
            // Both animators start together, so the thumbs move in parallel.
            animator1.start();
            animator2.start();
        }
    }
}
