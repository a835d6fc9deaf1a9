package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the crop window of Android-Image-Cropper (com.theartofdev.edmodo, not served): keeps
 * the crop rectangle in image pixels, draws it over the image and lets a finger move it or drag a
 * corner, keeping the aspect ratio when it is fixed.
 */
public class CropOverlayView extends View {

    private final RectF cropRect = new RectF();
    private final RectF bounds = new RectF();
    private final Matrix imageToView = new Matrix();
    private final Matrix viewToImage = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private Rect initialCropWindowRect;
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;
    /** -1 none, 0..3 the corner dragged (left-top, right-top, right-bottom, left-bottom), 4 the whole window. */
    private int dragged = -1;
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context) {
        super(context);
        touchRadius = 24 * context.getResources().getDisplayMetrics().density;
    }

    /** The crop window to start from, in image pixels; null for the default one. */
    public void setInitialCropWindowRect(Rect rect) {
        initialCropWindowRect = rect;
        resetCropWindow();
    }

    void setImage(int width, int height, Matrix matrix) {
        boolean changed = bounds.width() != width || bounds.height() != height;
        bounds.set(0, 0, width, height);
        imageToView.set(matrix);
        imageToView.invert(viewToImage);
        if (changed) resetCropWindow();
        invalidate();
    }

    void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropWindow();
    }

    void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        fixedAspectRatio = true;
        resetCropWindow();
    }

    RectF getCropRect() {
        return cropRect;
    }

    /** With a fixed ratio the largest window of that ratio in the image, centred; else the initial window if set, else the image less 10% on each side. */
    void resetCropWindow() {
        if (fixedAspectRatio && !bounds.isEmpty()) {
            float w = Math.min(bounds.width(), bounds.height() * aspectX / aspectY);
            float h = w * aspectY / aspectX;
            cropRect.set(bounds);
            cropRect.inset((bounds.width() - w) / 2, (bounds.height() - h) / 2);
        } else if (initialCropWindowRect != null && !initialCropWindowRect.isEmpty()) {
            cropRect.set(initialCropWindowRect);
            if (!cropRect.intersect(bounds)) cropRect.set(bounds);
        } else {
            cropRect.set(bounds);
            cropRect.inset(bounds.width() * 0.1f, bounds.height() * 0.1f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds.isEmpty()) return;
        RectF image = new RectF();
        RectF window = new RectF();
        imageToView.mapRect(image, bounds);
        imageToView.mapRect(window, cropRect);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(119, 0, 0, 0));
        // Only the shaded outside and the window's border are drawn; the library also draws
        // guidelines and corner marks.
        canvas.drawRect(image.left, image.top, image.right, window.top, paint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(touchRadius / 12);
        canvas.drawRect(window, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bounds.isEmpty()) return false;
        float[] point = {event.getX(), event.getY()};
        viewToImage.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the four corners and the inside can be grabbed, whereas the library also
                // lets each side be dragged.
                dragged = pick(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged == 4) move(point[0] - lastX, point[1] - lastY);
                else if (dragged >= 0) resize(point[0], point[1]);
                invalidate();
                break;
            default:
                dragged = -1;
        }
        lastX = point[0];
        lastY = point[1];
        if (dragged >= 0) getParent().requestDisallowInterceptTouchEvent(true);
        return dragged >= 0;
    }

    private int pick(float x, float y) {
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top, cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        imageToView.mapPoints(corners);
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(corners[2 * i] - x, corners[2 * i + 1] - y) <= touchRadius) return i;
        }
        RectF window = new RectF();
        imageToView.mapRect(window, cropRect);
        return window.contains(x, y) ? 4 : -1;
    }

    private void move(float dx, float dy) {
        dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, dx));
        dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /** Drags corner `dragged` to (x, y), the opposite corner staying. */
    private void resize(float x, float y) {
        float anchorX = dragged == 0 || dragged == 3 ? cropRect.right : cropRect.left;
        float anchorY = dragged <= 1 ? cropRect.bottom : cropRect.top;
        float signX = anchorX == cropRect.right ? -1 : 1;
        float signY = anchorY == cropRect.bottom ? -1 : 1;
        // A tenth of the image's shorter side, at least one pixel; the library takes its minimum
        // from its min crop window and min result size options instead.
        float minSize = Math.max(1, Math.min(bounds.width(), bounds.height()) / 10);
        float w = Math.max(minSize, Math.min(signX * (x - anchorX), signX > 0 ? bounds.right - anchorX : anchorX - bounds.left));
        float h = Math.max(minSize, Math.min(signY * (y - anchorY), signY > 0 ? bounds.bottom - anchorY : anchorY - bounds.top));
        if (fixedAspectRatio) {
            float maxW = signX > 0 ? bounds.right - anchorX : anchorX - bounds.left;
            float maxH = signY > 0 ? bounds.bottom - anchorY : anchorY - bounds.top;
            w = Math.min(Math.min(w, maxW), maxH * aspectX / aspectY);
            h = w * aspectY / aspectX;
        }
        cropRect.set(Math.min(anchorX, anchorX + signX * w), Math.min(anchorY, anchorY + signY * h),
                Math.max(anchorX, anchorX + signX * w), Math.max(anchorY, anchorY + signY * h));
    }
}
