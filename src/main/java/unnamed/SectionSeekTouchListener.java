/*
 * Drags a handle in a SectionSeekLayout. On touch down it stores the touch x and measures the
 * front and rear pieces. On move it computes a position clamped between a minimum and a maximum,
 * sets the seek body's width to that position minus the minimum, and has the layout resize the
 * section. Every event is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

public class SectionSeekTouchListener implements View.OnTouchListener {
    public final SectionSeekLayout layout;

    public SectionSeekTouchListener(SectionSeekLayout sectionSeekLayout) {
        this.layout = sectionSeekLayout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Keeps the thumb scroll view and its ancestors from intercepting the drag.
        layout.thumbScrollView.requestDisallowInterceptTouchEvent(true);
        SectionSeekLayout layout = this.layout;
        int action = motionEvent.getAction();
        // 0 = ACTION_DOWN, 2 = ACTION_MOVE
        if (action != 0) {
            if (action == 2) {
                // New position = raw x - x stored at touch down + m_lastX.
                int position = (int) (motionEvent.getRawX() - layout.scalePerPixel) + layout.m_lastX;
                int minPosition = layout.thumbWidth;
                if (position < minPosition) {
                    position = minPosition;
                }
                int maxPosition = layout.sectionPadding - layout.sectionWidth;
                // With minimum 40, maximum 500 and position 520, the position clamps to 500 and
                // the width becomes 460.
                int width = (position > maxPosition ? maxPosition : position) - minPosition;
                ViewGroup.LayoutParams layoutParams = layout.itemLayoutParams;
                layoutParams.width = width;
                layout.seekBody.setLayoutParams(layoutParams);
                layout.resizeSection(layout.seekBody.getMeasuredWidth(), layout.thumbWidth);
            }
        } else {
            layout.notifyEditor();
            layout.scalePerPixel = motionEvent.getX();
            layout.thumbCount = layout.seekRear.getWidth();
            layout.sectionWidth = layout.seekFront.getWidth();
            // Minimum position = thumb left margin + rear piece width, measured at touch down.
            layout.thumbWidth = layout.thumbLayoutParams.leftMargin + layout.thumbCount;
        }
        return true;
    }
}
