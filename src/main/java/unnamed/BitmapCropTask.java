/*
 * Crops an image off the main thread and hands the result back to a CropImageView's screen. A task
 * is built either from an in-memory Bitmap or from a source Uri. doInBackground sends that input
 * to BitmapCropper and resizes the outcome with applyTransform. It then either returns the bitmap
 * or writes it to saveUri and returns that Uri. onPostExecute, run by AsyncTask on the main
 * thread, clears the view's worker reference, updates its progress bar and forwards the uri,
 * exception and error code to the completion listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

/**
 * Task that crops and saves the bitmap to file as an asynchronous operation.
 */
public final class BitmapCropTask extends AsyncTask<Void, Void, BitmapCropTask.CropResult> {

    /**
     * The reference to the cropping view.
     */
    public final WeakReference<CropImageView> cropViewRef;

    /**
     * Bitmap to Crop.
     */
    public final Bitmap bitmap;

    /**
     * Points describing the crop region, passed unchanged to BitmapCropper together with the
     * rotation, aspect ratio and flip values below.
     */
    public final float[] cropPoints;

    public final int degreesRotated;

    public final boolean fixAspectRatio;

    public final int aspectRatioX;

    public final int aspectRatioY;

    /**
     * Target size given to BitmapCropper.applyTransform after cropping, interpreted according to
     * cropOptions.
     */
    public final int reqWidth;

    public final int reqHeight;

    public final boolean flipHorizontally;

    public final boolean flipVertically;

    public final CropImageView.RequestSizeOptions cropOptions;

    /**
     * The context to save the cropped bitmap with
     */
    public final Context context;

    /**
     * Uri to save the cropped bitmap to, if null save to Bitmap.
     */
    public final Uri saveUri;

    /**
     * Encoding format and quality, used only when saveUri is non-null, by
     * BitmapCropper.saveBitmap.
     */
    public final Bitmap.CompressFormat saveCompressFormat;

    public final int saveCompressQuality;

    /**
     * Sampling values used only on the Uri path; the Bitmap constructor sets both to 0.
     */
    public final int sampleSize;

    public final int maxSampleSize;

    /**
     * The Android URI of the image to load from
     */
    public final Uri sourceUri;

    /**
     * Builds a task for an already decoded Bitmap. sourceUri is set to null so doInBackground
     * takes the bitmap branch, and the sample sizes are zero because only Uri decoding reads them.
     */
    public BitmapCropTask(
            CropImageView cropView,
            Bitmap bitmap,
            float[] cropPoints,
            int degreesRotated,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            CropImageView.RequestSizeOptions options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {

        // Only a weak reference to the view is held, so a pending task does not keep the view
        // reachable. The Context is read here, on the calling thread, because the view may be gone
        // by the time doInBackground runs.
        this.cropViewRef = new WeakReference<CropImageView>(cropView);
        this.context = cropView.getContext();

        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        this.sourceUri = null;
        this.degreesRotated = degreesRotated;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.cropOptions = options;
        this.saveUri = saveUri;
        this.saveCompressFormat = saveCompressFormat;
        this.saveCompressQuality = saveCompressQuality;
        this.sampleSize = 0;
        this.maxSampleSize = 0;
    }

    /**
     * Builds a task that decodes from sourceUri; bitmap is left null, so doInBackground takes the
     * Uri branch.
     */
    public BitmapCropTask(
            CropImageView cropImageView,
            Uri sourceUri,
            float[] cropPoints,
            int degreesRotated,
            int sampleSize,
            int maxSampleSize,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            CropImageView.RequestSizeOptions options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {

        this.cropViewRef = new WeakReference<CropImageView>(cropImageView);
        this.context = cropImageView.getContext();

        this.sourceUri = sourceUri;
        this.cropPoints = cropPoints;
        this.degreesRotated = degreesRotated;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.cropOptions = options;
        this.saveUri = saveUri;
        this.saveCompressFormat = saveCompressFormat;
        this.saveCompressQuality = saveCompressQuality;
        this.sampleSize = sampleSize;
        this.maxSampleSize = maxSampleSize;

        this.bitmap = null;
    }

    /**
     * Crop image in background.
     */
    @Override
    public CropResult doInBackground(Void... params) {
        try {
            // A task cancelled before it starts returns null, which onPostExecute ignores.
            if (!isCancelled()) {

                BitmapCropper.CropOutcome outcome;
                // The Uri source is checked first; each constructor sets at most one of sourceUri
                // and bitmap.
                if (sourceUri != null) {
                    outcome = BitmapCropper.cropFromUri(
                            context,
                            sourceUri,
                            cropPoints,
                            degreesRotated,
                            sampleSize,
                            maxSampleSize,
                            fixAspectRatio,
                            aspectRatioX,
                            aspectRatioY,
                            reqWidth,
                            reqHeight,
                            flipHorizontally,
                            flipVertically);
                } else if (this.bitmap != null) {
                    outcome = BitmapCropper.cropFromBitmap(this.bitmap, cropPoints, degreesRotated, fixAspectRatio, aspectRatioX, aspectRatioY, flipHorizontally, flipVertically);
                } else {
                    // no data to perform cropping
                    return new CropResult((Bitmap) null, 1);
                }

                // Resizes the cropped bitmap toward reqWidth by reqHeight according to
                // cropOptions; the crop step's error code is carried into the result unchanged.
                Bitmap bitmap = BitmapCropper.applyTransform(outcome.bitmap, reqWidth, reqHeight, cropOptions);

                CropResult result;
                if (saveUri == null) {
                    // just return bitmap
                    result = new CropResult(bitmap, outcome.errorCode);
                } else {
                    // After saving, the bitmap is recycled because the result carries only
                    // saveUri, not the bitmap.
                    BitmapCropper.saveBitmap(context, bitmap, saveUri, saveCompressFormat, saveCompressQuality);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    // return the uri the image was saved to
                    result = new CropResult(saveUri, outcome.errorCode);
                }

                return result;
            }
            return null;
        } catch (Exception e) {
            // Any exception becomes a result holding it with error code 1, so the failure is still
            // delivered through onPostExecute.
            return new CropResult(e, saveUri != null);
        }
    }

    /**
     * Runs on the main thread. Delivery needs a non-null result, a task that was not cancelled,
     * and a view still reachable through the weak reference. The view's worker field is then
     * cleared and its progress bar updated before the listener is called.
     */
    @Override
    public void onPostExecute(CropResult result) {
        if (result != null) {
            boolean completeCalled = false;
            if (!isCancelled()) {
                CropImageView cropImageView = cropViewRef.get();
                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.mBitmapCroppingWorkerTask = null;
                    cropImageView.setProgressBarVisibility();
                    CropImageView.OnCropImageCompleteListener callback = cropImageView.mOnCropImageCompleteListener;
                    if (callback != null) {
                        cropImageView.getCropPoints();
                        cropImageView.getCropRect();
                        cropImageView.getWholeImageRect();
                        cropImageView.getRotatedDegrees();
                        // The completion listener is cast to CropImageActivity, and only the uri,
                        // exception and error code are passed to it.
                        CropImageActivity activity = (CropImageActivity) callback;
                        activity.setResult(result.uri, result.error, result.errorCode);
                    }
                }
            }

            // When the result was not handed to a view, for instance after cancellation or once
            // the view was collected, any bitmap in it is recycled at once to free its memory.
            if (!completeCalled && result.bitmap != null) {
                // fast release of unused bitmap
                result.bitmap.recycle();
            }
        }
    }

    /**
     * The result of BitmapCropTask async loading.
     */
    public static final class CropResult {

        /**
         * The cropped bitmap
         */
        public final Bitmap bitmap;

        /**
         * The saved cropped bitmap uri
         */
        public final Uri uri;

        /**
         * The error that occurred during async bitmap cropping.
         */
        public final Exception error;

        /**
         * Taken from the crop outcome; 1 when no source was set or an exception was caught.
         */
        public final int errorCode;

        /**
         * Result of cropping without saving: the bitmap is set, while uri and error stay null.
         */
        public CropResult(Bitmap bitmap, int errorCode) {
            this.bitmap = bitmap;
            this.uri = null;
            this.error = null;
            this.errorCode = errorCode;
        }

        /**
         * Result of a save: only the uri is set.
         */
        public CropResult(Uri uri, int errorCode) {
            this.bitmap = null;
            this.uri = uri;
            this.error = null;
            this.errorCode = errorCode;
        }

        /**
         * Failure result: only the exception is set, and errorCode is 1.
         */
        public CropResult(Exception error, boolean isSave) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
            this.errorCode = 1;
        }
    }
}
