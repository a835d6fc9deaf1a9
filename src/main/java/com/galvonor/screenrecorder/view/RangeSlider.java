/*
 * A slider with two thumbs positioned by x translation. An index (0..100) maps to x through
 * getTrackWidth in placeThumbs; a drag maps x back to an index in updateIndex, which notifies both
 * listener kinds only when the index actually changes. onTouchEvent picks a thumb on ACTION_DOWN,
 * moves it by pixel deltas with shiftBy or moveBy, and ends the drag on ACTION_UP or
 * ACTION_CANCEL. The clamps in those two methods keep the left index at or below the right index,
 * and both inside 0..MAX_INDEX.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import unnamed.RangeThumbView;

/**
 * Two-thumb range over 0..100. The left thumb's x runs from 0 to the right thumb's x less one
 * thumb width; the right thumb's x from the left thumb's x plus one thumb width to the width less
 * one thumb width. The selection lies between the thumbs, and the parts outside it are shaded.
 */
public class RangeSlider extends ViewGroup {
    /**
     * Values passed to listeners as the thumb argument, telling which thumb moved.
     */
    public static final int THUMB_LEFT = 0;
    public static final int THUMB_RIGHT = 1;
    public static final int MAX_INDEX = 100;

    /**
     * Both thumbs are children of this group, added in the constructor.
     */
    public RangeThumbView leftThumb;
    public RangeThumbView rightThumb;
    /** Length of the selected range in ms, as the trim view keeps it. */
    public long rangeDuration;
    /**
     * Both listener kinds may be set at once; each event goes to the tracking listener first, then
     * to the range listener.
     */
    public TrackingListener trackingListener;
    public RangeChangeListener rangeChangeListener;
    /**
     * 12 dp truncated to whole pixels: 36 px at density 3.
     */
    public final int thumbWidth;
    public final Paint shadePaint = new Paint();
    public final Paint linePaint = new Paint();
    /**
     * The thumb being dragged, or null when no drag is in progress.
     */
    public RangeThumbView touchedThumb;
    /**
     * Raw x of the last touch that moved a thumb; MOVE deltas are measured from here.
     */
    public float lastTouchX;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; the shading and edge lines need it.
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        thumbWidth = (int) (12 * density);
        shadePaint.setColor(Color.parseColor("#99000000"));
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
        leftThumb = new RangeThumbView(context, thumbWidth, new ColorDrawable(Color.WHITE));
        leftThumb.setTickIndex(0);
        rightThumb = new RangeThumbView(context, thumbWidth, new ColorDrawable(Color.WHITE));
        // The initial range is the whole 0..MAX_INDEX.
        rightThumb.setTickIndex(MAX_INDEX);
        addView(leftThumb);
        addView(rightThumb);
    }

    /**
     * Overload that sets the tracking listener; which one is used depends on the argument's type.
     */
    public void setRangeChangeListener(TrackingListener listener) {
        this.trackingListener = listener;
    }

    public void setRangeChangeListener(RangeChangeListener listener) {
        this.rangeChangeListener = listener;
    }

    public int getLeftIndex() {
        return leftThumb.getRangeIndex();
    }

    public int getRightIndex() {
        return rightThumb.getRangeIndex();
    }

    /** Pixels the thumbs travel over the whole range. */
    public final int getTrackWidth() {
        // Whole width less room for both thumbs. On a 336 px slider with 36 px thumbs it is 264.
        // It is 0 before measuring, which the callers handle.
        return Math.max(getMeasuredWidth() - 2 * thumbWidth, 0);
    }

    public void setRange(int leftIndex, int rightIndex) {
        leftThumb.setTickIndex(leftIndex);
        rightThumb.setTickIndex(rightIndex);
        // Indices are stored even before layout; onLayout places the thumbs again once the width
        // is known.
        placeThumbs();
    }

    public final void placeThumbs() {
        // Index 25 on a 264 px track puts the left thumb at x 66.
        leftThumb.setX((float) getTrackWidth() * getLeftIndex() / MAX_INDEX);
        // The right thumb's track position is shifted by one thumb width: index 75 gives 198 + 36
        // = 234, so its left edge sits at the selection's right end.
        rightThumb.setX((float) getTrackWidth() * getRightIndex() / MAX_INDEX + thumbWidth);
        invalidate();
    }

    /** Moves the left thumb by dx pixels within its bounds. */
    public void shiftBy(int dx) {
        // The upper bound keeps the left thumb's track x at or below the right thumb's track x, so
        // the left index never passes the right index.
        float x = Math.max(0, Math.min(leftThumb.getX() + dx, rightThumb.getX() - thumbWidth));
        leftThumb.setX(x);
        updateIndex(leftThumb, THUMB_LEFT, x);
    }

    /** Moves the right thumb by dx pixels within its bounds. */
    public void moveBy(int dx) {
        // The lower bound keeps the thumbs at least one thumb width apart; the upper bound keeps
        // the right thumb's track x at or below the track width, so its index stays at or below
        // MAX_INDEX.
        float x = Math.max(leftThumb.getX() + thumbWidth, Math.min(rightThumb.getX() + dx, getMeasuredWidth() - thumbWidth));
        rightThumb.setX(x);
        // The thumb-width shift is removed so both thumbs convert x to an index the same way.
        updateIndex(rightThumb, THUMB_RIGHT, x - thumbWidth);
    }

    public final void updateIndex(RangeThumbView thumb, int which, float trackX) {
        int trackWidth = getTrackWidth();
        // Inverse of placeThumbs: x 66 on a 264 px track rounds to index 25. With no width yet,
        // the current index is kept to avoid dividing by zero.
        int index = trackWidth == 0 ? thumb.getRangeIndex() : Math.round(trackX * MAX_INDEX / trackWidth);
        // Small moves that round to the same index notify nobody.
        if (index != thumb.getRangeIndex()) {
            thumb.setTickIndex(index);
            if (trackingListener != null) {
                trackingListener.onRangeChanged(which, getLeftIndex(), getRightIndex());
            }
            if (rangeChangeListener != null) {
                rangeChangeListener.onRangeChanged(which, getLeftIndex(), getRightIndex());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The thumbs are given this view's measured height exactly; onLayout fixes their width at
        // thumbWidth.
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        leftThumb.measure(widthMeasureSpec, height);
        rightThumb.measure(widthMeasureSpec, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both thumbs are laid out at 0; their x is kept as translation.
        leftThumb.layout(0, 0, thumbWidth, b - t);
        // Every x below is a translation from this origin.
        rightThumb.layout(0, 0, thumbWidth, b - t);
        // The track width depends on the measured width, so positions are recomputed whenever the
        // bounds change, including indices set before the first layout.
        if (changed) {
            placeThumbs();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = leftThumb.getX();
        // Right edge of the right thumb, so the selection includes both thumbs.
        float right = rightThumb.getX() + thumbWidth;
        int height = getHeight();
        canvas.drawRect(0, 0, left, height, shadePaint);
        canvas.drawRect(right, 0, getWidth(), height, shadePaint);
        // Inset by half the stroke so the full line width falls inside the view.
        float inset = linePaint.getStrokeWidth() / 2;
        canvas.drawLine(left, inset, right, inset, linePaint);
        canvas.drawLine(left, height - inset, right, height - inset, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Where the two hit areas overlap, the thumb nearer the touch is taken.
                boolean inLeft = leftThumb.isTouchInside(x, y);
                boolean inRight = rightThumb.isTouchInside(x, y);
                if (inLeft && inRight) {
                    // A tie goes to the left thumb.
                    inLeft = Math.abs(x - leftThumb.getX()) <= Math.abs(x - rightThumb.getX());
                }
                touchedThumb = inLeft ? leftThumb : inRight ? rightThumb : null;
                if (touchedThumb == null) {
                    // Returning false on ACTION_DOWN means the rest of this gesture is not
                    // delivered here.
                    return false;
                }
                touchedThumb.setPressed(true);
                lastTouchX = event.getX();
                int which = touchedThumb == leftThumb ? THUMB_LEFT : THUMB_RIGHT;
                if (trackingListener != null) {
                    trackingListener.onStartTracking(which, getLeftIndex(), getRightIndex());
                }
                if (rangeChangeListener != null) {
                    rangeChangeListener.onRangeTouchStart(which);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedThumb != null) {
                    // Truncated to whole pixels. Adding only dx to lastTouchX keeps the fraction:
                    // from 100, a touch at 102.7 moves 2 px and sets 102, then a touch at 103.4
                    // moves 1 px.
                    int dx = (int) (event.getX() - lastTouchX);
                    if (dx != 0) {
                        lastTouchX += dx;
                        if (touchedThumb == leftThumb) {
                            shiftBy(dx);
                        } else {
                            moveBy(dx);
                        }
                        // The shading and lines are drawn from the thumbs' x, so the slider itself
                        // has to be redrawn.
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedThumb != null) {
                    // Captured before touchedThumb is cleared; the listeners then see the drag as
                    // already ended.
                    int released = touchedThumb == leftThumb ? THUMB_LEFT : THUMB_RIGHT;
                    touchedThumb.setPressed(false);
                    touchedThumb = null;
                    if (trackingListener != null) {
                        trackingListener.onStopTracking(released);
                    }
                    if (rangeChangeListener != null) {
                        rangeChangeListener.onRangeReleased(released, getLeftIndex(), getRightIndex());
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }

    /** Told when a drag starts and ends and whenever an index changes. */
    public interface TrackingListener {
        void onStartTracking(int thumb, int leftIndex, int rightIndex);

        void onRangeChanged(int thumb, int leftIndex, int rightIndex);

        void onStopTracking(int thumb);
    }

    /** Told when a thumb is touched, whenever an index changes, and when the thumb is let go. */
    public interface RangeChangeListener {
        void onRangeTouchStart(int thumb);

        void onRangeChanged(int thumb, int leftIndex, int rightIndex);

        void onRangeReleased(int thumb, int leftIndex, int rightIndex);
    }
}
