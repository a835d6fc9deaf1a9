/*
 * Draws a row of outline circles plus one filled circle and reports which circle was tapped.
 * Unlike the library's CircleNavigator, this one has no setters for radius, spacing or stroke
 * width, so they stay fixed at about 3, 8 and 1 dp.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Stand-in for MagicIndicator's CircleNavigator (net.lucode.hackware:MagicIndicator, not served):
 * a row of circle outlines with a filled circle at the current
 * page; a tap on a circle reports its index.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    /** Told the index of the circle tapped. */
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public final List<PointF> circlePoints = new ArrayList<>();
    public Interpolator interpolator = new LinearInterpolator();
    public boolean followTouch = true;
    public float circleCenterX;
    public int currentIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int spacing;
    private final int strokeWidth;
    private final int touchSlop;
    private int circleCount;
    private int circleColor;
    private OnCircleClickListener clickListener;
    private float downX;
    private float downY;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = Math.round(3 * density);
        spacing = Math.round(8 * density);
        strokeWidth = Math.max(1, Math.round(density));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCircleCount(int count) {
        circleCount = count;
        requestLayout();
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing + strokeWidth * 2 + getPaddingLeft() + getPaddingRight();
        int height = radius * 2 + strokeWidth * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        circlePoints.clear();
        float x = radius + strokeWidth / 2f + getPaddingLeft();
        for (int i = 0; i < circleCount; i++) {
            circlePoints.add(new PointF(x, h / 2f));
            x += radius * 2 + spacing;
        }
        // The filled circle is placed from currentIndex only when the size changes. Unlike the
        // library, this class has no onPageSelected or onPageScrolled to move it as pages change.
        if (!circlePoints.isEmpty()) circleCenterX = circlePoints.get(Math.min(currentIndex, circlePoints.size() - 1)).x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(circleColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        for (PointF point : circlePoints) canvas.drawCircle(point.x, point.y, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        if (!circlePoints.isEmpty()) canvas.drawCircle(circleCenterX, getHeight() / 2f, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) <= touchSlop
                && Math.abs(event.getY() - downY) <= touchSlop && !circlePoints.isEmpty()) {
            int nearest = 0;
            for (int i = 1; i < circlePoints.size(); i++) {
                if (Math.abs(circlePoints.get(i).x - downX) < Math.abs(circlePoints.get(nearest).x - downX)) nearest = i;
            }
            clickListener.onClick(nearest);
        }
        return true;
    }
}
