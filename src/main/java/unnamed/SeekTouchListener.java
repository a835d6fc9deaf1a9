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
        // Keeps the scroll view from intercepting, so the drag moves the thumb.
        layout.thumbScrollView.requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                // The new margin is the drag distance plus the margin at touch start. It is
                // clamped to [mLeftBorder, mRightBorder - mRearWidth] so the rear thumb stays in
                // bounds.
                int margin = (int) (event.getRawX() - layout.mOriginX) + layout.mOriginMargin;
                int leftBorder = layout.mLeftBorder;
                if (margin < leftBorder) {
                    margin = leftBorder;
                }
                int maxMargin = layout.mRightBorder - layout.mRearWidth;
                if (margin > maxMargin) {
                    margin = maxMargin;
                }
                FrameLayout.LayoutParams rearParams = layout.mRearLayoutParams;
                rearParams.leftMargin = margin;
                layout.mRearLayout.setLayoutParams(rearParams);
                // The right border stays fixed during the drag, so the range narrows as the thumb
                // moves right. For example, 600 - 200 - 40 = 360.
                int rangeWidth = layout.mRightBorder - margin - layout.mRearWidth;
                ViewGroup.LayoutParams rangeParams = layout.mRangeParams;
                rangeParams.width = rangeWidth;
                layout.mRangeView.setLayoutParams(rangeParams);
                layout.onRangeChanged(layout.mRangeView.getMeasuredWidth(), margin + layout.mRearWidth);
            }
        } else {
            layout.onTouchStart();
            int rearWidth = layout.mRearWidth = layout.mRearThumb.getWidth();
            // Captured on DOWN as the rear margin plus thumb width plus range width.
            layout.mRightBorder = layout.mRearLayoutParams.leftMargin + rearWidth + layout.mRangeParams.width;
            layout.mOriginX = event.getX();
            String tag = SectionSeekLayout.TAG;
            BuglyLog.d(tag,
                    LogBuilder.appendAndLog(LogBuilder.appendAndLog(LogBuilder.begin("mRearWidth:"), layout.mRearWidth, tag,
                    "mRightBorder:"), layout.mRightBorder, tag, "mOriginX:").append(layout.mOriginX).toString());
        }
        // Always true, so this view receives every event of the gesture.
        return true;
    }
}
