/*
 * Displays the image through three matrices. baseMatrix fits the drawable centred in the view.
 * zoomMatrix holds the user's pinch, double-tap and drag changes in view coordinates, and
 * drawMatrix is their product handed to the view. Every change goes through applyMatrix, which
 * corrects zoomMatrix so that an axis smaller than the view stays centred and an axis larger than
 * it leaves no gap at its edges. Both gesture detectors see every touch event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for a pager page: the image is fitted in the view, a pinch zooms it (1x to 4x), a
 * double tap toggles 2x, a zoomed image is dragged within its bounds, and a single tap is the
 * view's click.
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * Upper limit on zoomMatrix's scale; the lower limit in zoomBy is 1, the fitted size.
     */
    public static final float MAX_SCALE = 4f;
    public final Matrix baseMatrix = new Matrix();
    /**
     * It only ever gets uniform scaling and translation, so its MSCALE_X entry is the zoom factor
     * that getScale reports.
     */
    public final Matrix zoomMatrix = new Matrix();
    /**
     * Reused buffer set to the product of baseMatrix and zoomMatrix; setImageMatrix receives it
     * after each change.
     */
    public final Matrix drawMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, not to the
                // gesture's start, so zoomBy multiplies it onto the current scale.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the previous position minus the current one, so they are
                // negated to move the image with the finger. applyMatrix then undoes any move past
                // the edges, so a drag at 1x leaves the image centred.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 resets to 1x: at 3x the factor is 1/3. At 1x the factor 2 gives
                // 2x, around the tapped point.
                zoomBy(getScale() > 1f ? 1f / getScale() : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This callback fires only after a double tap has been ruled out, so a double tap
                // never also counts as a click.
                return performClick();
            }
        });
    }

    /**
     * Reads the zoom from zoomMatrix alone, without baseMatrix's fit scale, so 1 means the fitted
     * size.
     */
    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void zoomBy(float factor, float x, float y) {
        // The target scale is clamped to [1, 4]. For example, at scale 3 a factor of 2 asks for 6,
        // which is clamped to 4, so postScale receives 4/3.
        float scale = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
        // Both arguments are evaluated before postScale runs, so both use the old scale, and the
        // point (x, y) stays fixed on screen.
        zoomMatrix.postScale(scale / getScale(), scale / getScale(), x, y);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image starts unzoomed; fitImage then fits it only if the view already has a size.
        zoomMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The zoom is kept across a resize; fitImage refits the base and applyMatrix clamps the
        // zoom to the new bounds.
        fitImage();
    }

    public void fitImage() {
        Drawable drawable = getDrawable();
        // Before layout the size is 0, so the fit waits until onSizeChanged calls this again.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio and centres the whole image: a 2000x1000 image in a
        // 1000x1000 view is scaled by 0.5 to 1000x500 and moved 250 down.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /** Keeps the zoomed image over the view: no gap at an edge the image can cover. */
    public void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        // postConcat makes zoomMatrix act after baseMatrix, so the image is fitted first and zoom
        // then works in view coordinates.
        drawMatrix.postConcat(zoomMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        // A narrower axis is centred: a width of 500 in a 1000 view with left at 100 gives
        // (1000-500)/2-100 = 150. A wider axis closes a gap: for a width of 2000, left at 50 gives
        // dx = -50, and left at -1200 (right at 800) gives max(0, 200) = 200. Left at -500 gives
        // 0.
        float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                : Math.max(Math.min(0, -rect.left), getWidth() - rect.right);
        float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                : Math.max(Math.min(0, -rect.top), getHeight() - rect.bottom);
        // The correction goes into zoomMatrix as well, so the next gesture starts from the clamped
        // position; drawMatrix gets the same shift so it need not be rebuilt.
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Results come through the detectors' listeners, not their return values, so both
        // detectors are fed every event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed in, the pager must not take the drag as a page swipe.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }
}
