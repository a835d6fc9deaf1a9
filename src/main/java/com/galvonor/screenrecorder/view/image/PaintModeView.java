/*
 * Draws a brush preview. setPaintStrokeColor and setPaintStrokeWidth store a value and invalidate,
 * and the getters return it; the colour is kept in its own field as well as in the paint so it can
 * be read back.
 */
package com.galvonor.screenrecorder.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stroke preview: a dot in the brush colour whose diameter is the brush width, centred in the
 * view. The callers take the view's height as the largest width.
 */
public class PaintModeView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int stokeColor;
    public float stokeWidth;

    public PaintModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filled, so the preview is a solid dot rather than a ring.
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPaintStrokeColor(int color) {
        this.stokeColor = color;
        paint.setColor(color);
        invalidate();
    }

    public void setPaintStrokeWidth(float width) {
        this.stokeWidth = width;
        invalidate();
    }

    public int getStokeColor() {
        return stokeColor;
    }

    public float getStokeWidth() {
        return stokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the brush width: width 20 draws a 20 px dot. Widths larger than the
        // view's shorter side are clipped at its edges.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, stokeWidth / 2, paint);
    }
}
