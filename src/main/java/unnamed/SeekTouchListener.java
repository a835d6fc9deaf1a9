/*
 * Touch handler that drags the rear thumb of a SectionSeekLayout. On ACTION_DOWN it records the
 * thumb width, the right border and the touch x. Each ACTION_MOVE then sets the thumb's left
 * margin, resizes the seek body to fill the space up to that border, and calls resizeSection. It
 * consumes every event and stops the scroll view from intercepting the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 移动指示器
 */
public class SeekTouchListener implements View.OnTouchListener {
    public final SectionSeekLayout layout;

    public SeekTouchListener(SectionSeekLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Keeps the thumb scroll view from taking over the drag as a scroll.
        layout.thumbScrollView.requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                // The new margin is the drag distance plus the margin at touch start. It is
                // clamped to [leftPadding, mRightBorder - thumbCount] so the rear thumb stays in
                // bounds.
                int margin = (int) (event.getRawX() - layout.scalePerPixel) + layout.m_lastX;
                int leftBorder = layout.leftPadding;
                if (margin < leftBorder) {
                    margin = leftBorder;
                }
                int maxMargin = layout.mRightBorder - layout.thumbCount;
                if (margin > maxMargin) {
                    margin = maxMargin;
                }
                FrameLayout.LayoutParams rearParams = layout.thumbLayoutParams;
                rearParams.leftMargin = margin;
                layout.sectionTop.setLayoutParams(rearParams);
                // Body width is what remains up to the border. For example, border 500, margin 300
                // and thumb 40 give 160, and the upper clamp keeps this from going below zero.
                int rangeWidth = layout.mRightBorder - margin - layout.thumbCount;
                ViewGroup.LayoutParams rangeParams = layout.itemLayoutParams;
                rangeParams.width = rangeWidth;
                layout.seekBody.setLayoutParams(rangeParams);
                // getMeasuredWidth reports the size from the last layout pass, not the width just
                // set, because setLayoutParams only requests a new layout.
                layout.resizeSection(layout.seekBody.getMeasuredWidth(), margin + layout.thumbCount);
            }
        } else {
            // On touch down the editor is notified, then the border is fixed for the whole drag as
            // the thumb's left margin plus its width plus the body width.
            layout.notifyEditor();
            int rearWidth = layout.thumbCount = layout.seekRear.getWidth();
            layout.mRightBorder = layout.thumbLayoutParams.leftMargin + rearWidth + layout.itemLayoutParams.width;
            // Stores the touch x relative to the view; each move subtracts it from the raw x.
            layout.scalePerPixel = event.getX();
            String tag = SectionSeekLayout.logTag;
            BuglyLog.d(tag, "mRearWidth:" + layout.thumbCount);
            BuglyLog.d(tag, "mRightBorder:" + layout.mRightBorder);
            BuglyLog.d(tag, "mOriginX:" + layout.scalePerPixel);
        }
        // Returning true for every action keeps the gesture's later events coming to this view.
        return true;
    }
}
