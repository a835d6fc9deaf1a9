package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WheelView library of gzu-liyujiang's AndroidPicker (not served): shows the items
 * around the selected one, a drag turns the wheel and on release it settles on the nearest item
 * and tells the listener. Curtain, curve, fading, indicator lines and cycling are drawn as set.
 */
public class WheelView extends View {

    /** Curtain corners: all, top, bottom, left, right. */
    private static final int CURTAIN_ALL = 1, CURTAIN_TOP = 2, CURTAIN_BOTTOM = 3, CURTAIN_LEFT = 4, CURTAIN_RIGHT = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;
    private int currentPosition;
    private float dragOffset;
    private float lastY;
    private int visibleItemCount = 5;
    private int itemSpace;
    private boolean cyclicEnabled;
    private boolean curtainEnabled;
    private int curtainColor = 0x88FFFFFF;
    private float curtainRadius;
    private int curtainCorner = CURTAIN_ALL;
    private boolean curvedEnabled;
    private int curvedMaxAngle = 90;
    private boolean atmosphericEnabled;
    private boolean indicatorEnabled;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemSpace = Math.round(20 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        currentPosition = Math.min(currentPosition, Math.max(0, data.size() - 1));
        requestLayout();
        invalidate();
    }

    /** Shows this item as selected, if the wheel has it; the listener is not told. */
    public void setDefaultValue(Object value) {
        int position = data.indexOf(value);
        if (position >= 0) {
            currentPosition = position;
            invalidate();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return (T) data.get(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    public void setCyclicEnabled(boolean enabled) {
        cyclicEnabled = enabled;
        invalidate();
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
        invalidate();
    }

    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        invalidate();
    }

    public void setCurvedEnabled(boolean enabled) {
        curvedEnabled = enabled;
        invalidate();
    }

    public void setCurvedMaxAngle(int angle) {
        curvedMaxAngle = angle;
        invalidate();
    }

    public void setAtmosphericEnabled(boolean enabled) {
        atmosphericEnabled = enabled;
        invalidate();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    private float itemHeight() {
        return paint.getFontSpacing() + itemSpace;
    }

    private String text(int position) {
        Object item = data.get(position);
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < data.size(); i++) widest = Math.max(widest, paint.measureText(text(i)));
        int width = Math.round(widest) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        RectF selected = new RectF(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
        if (curtainEnabled) {
            paint.setColor(curtainColor);
            float r = curtainRadius;
            float[] radii = curtainCorner == CURTAIN_TOP ? new float[]{r, r, r, r, 0, 0, 0, 0}
                    : curtainCorner == CURTAIN_BOTTOM ? new float[]{0, 0, 0, 0, r, r, r, r}
                    : curtainCorner == CURTAIN_LEFT ? new float[]{r, r, 0, 0, 0, 0, r, r}
                    : curtainCorner == CURTAIN_RIGHT ? new float[]{0, 0, r, r, r, r, 0, 0}
                    : new float[]{r, r, r, r, r, r, r, r};
            Path path = new Path();
            path.addRoundRect(selected, radii, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
        if (indicatorEnabled) {
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(0, selected.top, getWidth(), selected.top, paint);
            canvas.drawLine(0, selected.bottom, getWidth(), selected.bottom, paint);
        }
        if (data.isEmpty()) return;
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = currentPosition + i;
            if (cyclicEnabled) position = Math.floorMod(position, data.size());
            else if (position < 0 || position >= data.size()) continue;
            float offset = i * itemHeight + dragOffset;
            float ratio = Math.min(1f, Math.abs(offset) / (half * itemHeight));
            float scaleY = 1f;
            // The curve is imitated by moving items toward the center along a sine and squeezing
            // them, where the library tilts each item with a 3D camera rotation.
            if (curvedEnabled) {
                double angle = Math.toRadians(Math.signum(offset) * ratio * curvedMaxAngle);
                offset = (float) (Math.sin(angle) * half * itemHeight * 2 / Math.PI);
                scaleY = (float) Math.cos(angle);
            }
            // Every item is drawn black at one size, where the library draws the selected item in
            // its own selected text color and size.
            paint.setColor(Color.BLACK);
            if (atmosphericEnabled) paint.setAlpha(Math.round(255 * (1 - ratio * 0.8f)));
            canvas.save();
            canvas.translate(getWidth() / 2f, centerY + offset);
            canvas.scale(1f, scaleY);
            canvas.drawText(text(position), 0, -(paint.ascent() + paint.descent()) / 2, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel jumps at once to the nearest item, where the library's
                // wheel keeps turning with the speed of a fling and animates into place before it
                // reports the selection.
                int position = currentPosition - Math.round(dragOffset / itemHeight());
                position = cyclicEnabled ? Math.floorMod(position, data.size()) : Math.max(0, Math.min(data.size() - 1, position));
                dragOffset = 0;
                invalidate();
                if (position != currentPosition) {
                    currentPosition = position;
                    if (listener != null) listener.onWheelSelected(this, position);
                }
                break;
        }
        lastY = event.getY();
        return true;
    }
}
