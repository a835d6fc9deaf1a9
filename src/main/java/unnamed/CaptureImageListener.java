/*
 * Turns one frame from an ImageReader into a saved screenshot and its on-screen animation.
 * onImageAvailable copies the first plane into a bitmap, crops off the row padding, keeps the
 * result in the service's screenshotBitmap and writes it as a PNG named after the current time. On
 * the main thread, startAnimation then shows that same bitmap in the service's screenshot window
 * while the file is scanned. Both methods fill and read the service's views, window manager,
 * screen sizes and animatorSet.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galvonor.screenrecorder.service.CaptureService;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes the first frame of the capture display: saves it as a PNG in the image folder, has it
 * scanned (MediaScanListener goes on from there) and plays the screenshot animation.
 */
public final class CaptureImageListener implements ImageReader.OnImageAvailableListener {
    public final CaptureService service;

    public CaptureImageListener(CaptureService service) {
        this.service = service;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        // This return comes before the listener is removed, so the listener stays in place and the
        // next frame that arrives is tried again.
        if (image == null) {
            return;
        }
        // One shot: later frames of the virtual display are not wanted.
        reader.setOnImageAvailableListener(null, null);
        Image.Plane plane = image.getPlanes()[0];
        int pixelStride = plane.getPixelStride();
        // Rows may be padded past the image width, so the bitmap takes the padding and is cropped
        // after.
        int rowPadding = plane.getRowStride() - pixelStride * image.getWidth();
        // Example: width 1080, pixel stride 4 and row stride 4352 give padding of 4352 - 4320 = 32
        // bytes, so the bitmap is 1080 + 32 / 4 = 1088 pixels wide and matches the buffer's rows;
        // the crop then keeps the first 1080 columns.
        Bitmap padded = Bitmap.createBitmap(image.getWidth() + rowPadding / pixelStride, image.getHeight(), Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(plane.getBuffer());
        service.screenshotBitmap = Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
        // The pixels have already been copied into the bitmap, so the image can go back to the
        // reader here.
        image.close();
        File dir = StoragePaths.getImageDir(service);
        dir.mkdirs();
        // The name only goes down to the second, so two shots taken within the same second share
        // one name and the later one overwrites the earlier.
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            service.screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // When the write fails, the service stops and neither the animation nor the media scan
            // runs.
            LogUtils.logException(e, CaptureService.TAG);
            service.stopSelf();
            return;
        }
        // Views and the window manager are only touched on the main thread, whichever thread
        // delivers the image.
        new Handler(Looper.getMainLooper()).post(this::startAnimation);
        service.scanMediaFile(file.getAbsolutePath());
    }

    /**
     * A white flash over the shot, then the shot shrinks towards the top left and fades;
     * HideAnimationListener removes the window at the end.
     */
    public final void startAnimation() {
        CaptureService service = this.service;
        service.screenshotImage.setImageBitmap(service.screenshotBitmap);
        // Both axes get the same scale, so the shot keeps the screen's proportions.
        service.screenshotImage.setScaleX(0.725f + service.offsetRatio);
        service.screenshotImage.setScaleY(0.725f + service.offsetRatio);
        service.backgroundView.setAlpha(0.5f);
        service.flashView.setAlpha(0f);
        service.flashView.setVisibility(View.VISIBLE);
        // The window is added before the animators are built, so it first shows the shot dimmed
        // behind it, with the flash still transparent at alpha 0.
        service.windowManager.addView(service.screenshotView, service.layoutParams);

        ValueAnimator flash = ValueAnimator.ofFloat(0f, 1f);
        flash.setDuration(430);
        flash.setInterpolator(new HalfSineInterpolator(service));
        flash.addUpdateListener(animation -> service.flashView.setAlpha((Float) animation.getAnimatedValue()));

        // Example: a 1080 by 2340 screen with startOffset 40 gives halves of 500 and 1130, so the
        // shot is sent towards (-275, -621.5), which is 0.55 of each half.
        float halfWidth = (service.screenWidth - 2 * service.startOffset) / 2;
        float halfHeight = (service.screenHeight - 2 * service.startOffset) / 2;
        ValueAnimator dropOut = ValueAnimator.ofFloat(0f, 1f);
        // playSequentially starts dropOut only after flash ends; this delay then holds the shot
        // still for another half second.
        dropOut.setStartDelay(500);
        dropOut.setDuration(430);
        dropOut.addUpdateListener(new CaptureAnimationUpdater(service, new DecelerateInterpolator(),
                new PointF(-halfWidth * 0.55f, -halfHeight * 0.55f)));

        service.animatorSet = new AnimatorSet();
        service.animatorSet.playSequentially(flash, dropOut);
        service.animatorSet.addListener(new HideAnimationListener(service));
        // The task is posted on the newly added view, so CaptureStartTask runs only once that view
        // is attached to its window.
        service.screenshotView.post(new CaptureStartTask(service));
    }
}
