/*
 * Touch handler that drags a section thumb in a SectionSeekLayout along the horizontal axis. On
 * press it records the widths and the grab position. On move it computes a clamped left margin,
 * applies it to sectionTop and resizes the section from that point.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

public class SeekLayoutTouchListener implements View.OnTouchListener {
    public final SectionSeekLayout seekLayout;

    public SeekLayoutTouchListener(SectionSeekLayout seekLayout) {
        this.seekLayout = seekLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the thumb scroll view and its ancestors from intercepting this gesture, so the
        // drag is not taken over as a scroll.
        seekLayout.thumbScrollView.requestDisallowInterceptTouchEvent(true);
        SectionSeekLayout sl = seekLayout;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                sl.notifyEditor();

                sl.thumbCount = sl.seekRear.getWidth();
                sl.sectionWidth = sl.seekFront.getWidth();
                //记录按下时的位置和偏移量，移动时用来计算左边距
                sl.scalePerPixel = event.getX() + sl.thumbCount;
                // Sum of the rear width, the item width and the front width, used on move to cap
                // the left margin.
                sl.pixelOffset = sl.thumbCount + sl.itemLayoutParams.width + sl.sectionWidth;
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                int left = (int) (event.getRawX() - sl.scalePerPixel) + sl.m_lastX;
                //左边距限制在 leftPadding 与 sectionPadding - pixelOffset 之间
                if (left < sl.leftPadding)
                    left = sl.leftPadding;
                // With sectionPadding 500 and pixelOffset 130 the cap is 370, so a computed 400
                // becomes 370; because this cap is applied after the leftPadding floor, it wins if
                // it is lower.
                int pixel = sl.sectionPadding - sl.pixelOffset;
                if (left > pixel)
                    left = pixel;
                FrameLayout.LayoutParams thumbLayoutParams = sl.thumbLayoutParams;
                thumbLayoutParams.leftMargin = left;
                sl.sectionTop.setLayoutParams(thumbLayoutParams);
                // The section's new start is the left margin plus the rear thumb width.
                sl.resizeSection(sl.seekBody.getMeasuredWidth(), left + sl.thumbCount);
                break;
            }
        }
        // Returns true for every action so this listener keeps receiving the rest of the gesture.
        return true;
    }
}
