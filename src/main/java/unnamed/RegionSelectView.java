/*
 * Draws a dark mask over the whole view with the region cut out and a white border around it.
 * Touch handling uses the system touch slop to tell taps from drags. A drag replaces the region
 * with the rectangle spanned by the down point and the finger, while a tap reports raw screen
 * coordinates to the listener. Every size change resets the region.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The region chooser of the region recording overlay: a drag draws the region, the screen outside
 * it dimmed; a tap hands its screen coordinates to the click listener.
 */
public class RegionSelectView extends AppCompatImageView {
    public interface OnClickButton {
        void onClick(float x, float y);
    }

    public final RectF regionRect = new RectF();
    public final Paint maskPaint = new Paint();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance in pixels a finger must move before a gesture counts as a drag.
     */
    public final int touchSlop;
    public OnClickButton clickListener;
    public float downX;
    public float downY;
    public boolean dragging;

    public RegionSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtils.dp2px(context, 2f));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnClickButton(OnClickButton listener) {
        clickListener = listener;
    }

    public RectF getRegionRect() {
        // Returns a copy, so callers can't change the drawn region.
        return new RectF(regionRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Starts with the middle half of the screen.
        regionRect.set(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path mask = new Path();
        // Even-odd filling makes the region rectangle a hole in the full-view rectangle, so only
        // the outside is dimmed.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(regionRect, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(regionRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once a drag has begun, it continues without checking the slop again, so small
                // moves still resize the region.
                if (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    // min and max put the corners in order, so dragging up or left still gives a
                    // valid rectangle.
                    regionRect.set(Math.min(downX, event.getX()), Math.min(downY, event.getY()),
                            Math.max(downX, event.getX()), Math.max(downY, event.getY()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Raw coordinates are relative to the screen, not this view; a gesture that became
                // a drag doesn't count as a tap.
                if (!dragging && clickListener != null) clickListener.onClick(event.getRawX(), event.getRawY());
                return true;
            default:
                // Other actions, such as cancel, go to the image view's default handling.
                return super.onTouchEvent(event);
        }
    }
}
