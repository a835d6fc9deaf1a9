/*
 * Draws a progress ring. onDraw fits the largest square into the view and centres it, strokes a
 * full faint track, then strokes the progress arc on top. setProgress and setMaxProgress only
 * store a value and invalidate, so they may be called in any order and the next draw uses both.
 * The progress paint starts as a copy of the track paint, so the two always share stroke width and
 * style.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top: the arc sweeps 360 * progress / maxProgress degrees.
 * maxProgress is 100 unless set, so the editor's percentages need no maximum.
 */
public class CircularProgressView extends View {

    public float progress;
    public float maxProgress = 100;
    public Paint trackPaint;        // 背景圆环
    public Paint progressPaint;     // 进度圆弧
    public final RectF arcBounds = new RectF();

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp turned into pixels: at density 2.5 the stroke is 10 px.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        // The copy is taken after style and width are set, so only the round cap and colour differ
        // from the track.
        progressPaint = new Paint(trackPaint);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#F85045"));
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits inside the view, inset by half the stroke so it is not clipped.
        float inset = trackPaint.getStrokeWidth() / 2;
        // The ring uses the shorter side: a 200 x 120 view gets a 120 px square, shifted 40 px
        // right by the offset below.
        float size = Math.min(getWidth(), getHeight());
        arcBounds.set(inset, inset, size - inset, size - inset);
        arcBounds.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        // With a maximum of zero or less the division below has no meaning, so only the track is
        // drawn.
        if (maxProgress > 0) {
            // Starting at -90 degrees puts the start at twelve o'clock, and clamping to
            // maxProgress keeps the sweep at most 360: 25 of 100 sweeps 90 degrees, and 150 of 100
            // still sweeps 360.
            canvas.drawArc(arcBounds, -90, 360 * Math.min(progress, maxProgress) / maxProgress, false, progressPaint);
        }
    }
}
