package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/**
 * Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo, not served): shows a
 * bitmap fitted in the view with the crop window over it, and reports the crop rectangle, its corner
 * points, the rotation and the whole image's rectangle in image pixels, and the cropped bitmap.
 */
public class CropImageView extends FrameLayout {

    /** How a cropped bitmap is fitted to a requested size. */
    public enum RequestSizeOptions {NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT}

    /** Told when an asynchronous crop is done. */
    public interface OnCropImageCompleteListener {
    }

    /** The crop window. */
    public final CropOverlayView mCropOverlayView;
    /** The asynchronous crop running, if any. */
    public WeakReference<AsyncTask<?, ?, ?>> mBitmapCroppingWorkerTask;
    /**
     * The listener interface declares no callback here, so nothing is told; the library's declares
     * onCropImageComplete.
     */
    public OnCropImageCompleteListener mOnCropImageCompleteListener;
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCropOverlayView = new CropOverlayView(context);
        addView(mCropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(INVISIBLE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        applyImageMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyImageMatrix();
    }

    /** Fits the image in the view, centred, and tells the crop window. */
    private void applyImageMatrix() {
        imageMatrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(imageMatrix);
        mCropOverlayView.setImage(bitmap != null ? bitmap.getWidth() : 0, bitmap != null ? bitmap.getHeight() : 0, imageMatrix);
    }

    /** Puts the crop window back where it started. */
    public void resetCropRect() {
        mCropOverlayView.resetCropWindow();
    }

    /** Sets the crop window, in image pixels. */
    public void setCropRect(Rect rect) {
        mCropOverlayView.setInitialCropWindowRect(rect);
    }

    /** The stand-in never zooms into the crop window, which is what false (the only value callers pass) asks. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        mCropOverlayView.setFixedAspectRatio(fixAspectRatio);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        mCropOverlayView.setAspectRatio(aspectRatioX, aspectRatioY);
    }

    /** Shows the progress bar while an asynchronous crop runs. */
    public void setProgressBarVisibility() {
        progressBar.setVisibility(mBitmapCroppingWorkerTask != null && mBitmapCroppingWorkerTask.get() != null ? VISIBLE : INVISIBLE);
    }

    /** The corners of the crop window in image pixels: left-top, right-top, right-bottom, left-bottom. */
    public float[] getCropPoints() {
        RectF r = mCropOverlayView.getCropRect();
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    /** The crop window in image pixels, within the image; null without an image. */
    public Rect getCropRect() {
        if (bitmap == null) return null;
        Rect rect = new Rect();
        mCropOverlayView.getCropRect().round(rect);
        return rect.intersect(getWholeImageRect()) ? rect : null;
    }

    public Rect getWholeImageRect() {
        return bitmap != null ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : null;
    }

    /** The view shows the image as it is: it is not rotated. */
    public int getRotatedDegrees() {
        return 0;
    }

    /** The part of the image in the crop window; null without an image. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null) return null;
        // A plain sub-bitmap, with no rotation, flip or requested size applied, which the
        // library's getCroppedImage overloads offer.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }
}
