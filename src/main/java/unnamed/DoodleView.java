/*
 * Keeps an unchanged original bitmap and a mutable copy that holds the finished strokes. A matrix
 * fits the copy, centred, in the view, and its inverse maps touches back to bitmap pixels. The
 * touch detector calls startStroke, moveStroke and endStroke in that order. The stroke in progress
 * is drawn over the copy until endStroke paints it in and records its path and paint. Undo and
 * clear rebuild the copy from the original and the recorded strokes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The doodle canvas: shows a bitmap fitted in the view and paints on it the strokes its touch
 * detector reports, in the bitmap's pixels, with the current colour and size, or with the
 * original image when erasing. Strokes can be undone or cleared; getBitmap gives the image with
 * them.
 */
public class DoodleView extends FrameLayout {

    /** Told once the view has its size and shows the bitmap. */
    public interface Listener {
        void onReady(DoodleView doodleView);
    }

    /**
     * Never drawn on; redraw starts from it and the eraser paints it back.
     */
    public final Bitmap original;
    public Bitmap bitmap;
    /**
     * paths and paints are parallel lists: index i of each makes one finished stroke, so they are
     * always added to and removed from together.
     */
    public final List<Path> paths = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();
    /**
     * Maps bitmap pixels to view pixels; inverse is refreshed with it on every size change.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix inverse = new Matrix();
    public Listener listener;
    public Touchable defaultTouchDetector;
    /**
     * Each stroke takes color.copy() when it starts, so setColor affects only strokes started
     * later.
     */
    public DoodleColor color = new ShaderFill(Color.RED);
    public float size;
    public boolean eraser;
    public boolean ready;
    public Path currentPath;
    public Paint currentPaint;

    /** optimizeDrawing is the library's drawing mode; strokes here are always painted into the bitmap. */
    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, Listener listener, Touchable defaultTouchDetector) {
        super(context);
        setWillNotDraw(false);
        this.original = bitmap;
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.listener = listener;
        this.defaultTouchDetector = defaultTouchDetector;
        // 8 dp, for example 24 px at density 3.
        this.size = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // CENTER keeps the aspect ratio: a 1000 x 500 bitmap in a 500 x 500 view is scaled by 0.5
        // and shifted 125 px down.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        // The stroke in progress is not in the bitmap yet, so it is drawn here in bitmap
        // coordinates through the same matrix.
        if (currentPath != null) {
            canvas.save();
            canvas.concat(matrix);
            canvas.drawPath(currentPath, currentPaint);
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a detector, FrameLayout's own handling runs and no stroke is made.
        return defaultTouchDetector != null ? defaultTouchDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    public void setDefaultTouchDetector(Touchable touchDetector) {
        this.defaultTouchDetector = touchDetector;
    }

    public void setColor(DoodleColor color) {
        this.color = color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    /** Switches between painting with the colour and painting the original image back. */
    public void toggleEraser() {
        eraser = !eraser;
    }

    /** Starts a stroke at a point of the view. */
    public void startStroke(float x, float y) {
        float[] point = {x, y};
        // Mapping into bitmap pixels keeps the stroke in place whatever the view size.
        inverse.mapPoints(point);
        // Each stroke gets its own Paint, so later changes of colour, size or eraser leave
        // recorded strokes as they were.
        currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentPaint.setStyle(Paint.Style.STROKE);
        currentPaint.setStrokeCap(Paint.Cap.ROUND);
        currentPaint.setStrokeJoin(Paint.Join.ROUND);
        // The size is in view pixels; the stroke is kept in the bitmap's.
        currentPaint.setStrokeWidth(size / matrix.mapRadius(1f));
        (eraser ? new ShaderFill(original) : color.copy()).applyToPaint(currentPaint);
        // The eraser replaces the stroke's pixels with the original's (none on a blank overlay).
        if (eraser) currentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        currentPath = new Path();
        currentPath.moveTo(point[0], point[1]);
        invalidate();
    }

    public void moveStroke(float x, float y) {
        // Moves that arrive with no stroke started are ignored.
        if (currentPath != null) {
            float[] point = {x, y};
            inverse.mapPoints(point);
            currentPath.lineTo(point[0], point[1]);
            invalidate();
        }
    }

    /** Paints the stroke into the bitmap, where undo can take it back out. */
    public void endStroke() {
        if (currentPath != null) {
            paths.add(currentPath);
            paints.add(currentPaint);
            // The stroke is painted into the copy once here; the recorded path and paint let
            // redraw repeat it after an undo.
            new Canvas(bitmap).drawPath(currentPath, currentPaint);
            // Clearing currentPath stops onDraw from drawing the stroke a second time over the
            // bitmap.
            currentPath = null;
            invalidate();
        }
    }

    public int getItemCount() {
        return paths.size();
    }

    public void undo() {
        // With no strokes, undo does nothing; otherwise it removes the newest stroke and rebuilds
        // the copy.
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            redraw();
        }
    }

    /** After the host has recycled its bitmap (PaintService.onDestroy) only the strokes are dropped. */
    public void clear() {
        paths.clear();
        paints.clear();
        if (!original.isRecycled()) {
            redraw();
        }
    }

    /** Paints the original again with the strokes that are left. */
    public void redraw() {
        Canvas canvas = new Canvas(bitmap);
        // Clearing first matters where the original has transparent pixels: drawing it over the
        // old copy would leave removed strokes visible there.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Drawn at 0,0 without the matrix, because the copy has the original's pixel size.
        canvas.drawBitmap(original, 0, 0, null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        invalidate();
    }

    /** The image with its strokes. */
    public Bitmap getBitmap() {
        // Returns the live copy, not a snapshot, so later strokes, undo or clear change the
        // returned bitmap.
        return bitmap;
    }
}
