/*
 * Draws a dark overlay across the whole view and cuts a transparent rectangular hole in it, using
 * the four public hole fields. Drawing goes into an offscreen layer so the CLEAR paint erases only
 * the overlay, not what lies beneath the view.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.en.R;

public class OverView extends View {

    /**
     * Hole edges in this view's pixel coordinates, set from outside since the fields are public.
     */
    public float holeLeft, holeTop, holeRight, holeBottom;

    public Paint backgroundPaint;
    public Paint clearPaint;

    public OverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.color_141416));

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        clearPaint.setXfermode(xfermode);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A holeRight of zero is taken to mean no hole, so nothing is drawn and the view stays
        // transparent.
        if (holeRight != 0) {
            // Without this separate layer, the CLEAR rectangle would also erase pixels already
            // drawn beneath this view on the same canvas.
            int saved = canvas.saveLayer(
                    0,
                    0,
                    canvas.getWidth(),//获取画布宽度
                    canvas.getHeight(),  //获取画布高度
                    null,
                    Canvas.ALL_SAVE_FLAG);

            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

            // Clear a transparent rectangular hole in the overlay
            canvas.drawRect(holeLeft, holeTop,
                    holeRight, holeBottom, clearPaint);

            canvas.restoreToCount(saved);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
