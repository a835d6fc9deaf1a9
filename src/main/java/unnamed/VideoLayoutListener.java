/*
 * One-shot layout callback for the video editor. Once the views are laid out, it sizes the
 * controls, the toolbar and the overlay (when visible) to the player's TextureView, then rebuilds
 * what depends on that size. It stores the surface size on the fragment and swaps width and height
 * for the containers when the fragment is not landscape-rotated. The view model's needSaveTrim,
 * needSaveMix and needSaveSubTitle flags choose among the background bitmap, watermark, subtitle
 * and crop work.
 */
package unnamed;

import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.tencent.bugly.crashreport.BuglyLog;

public class VideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final VideoEditFragment fragment;
    public VideoLayoutListener(VideoEditFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this run once; the setLayoutParams calls below would
        // otherwise trigger another global layout pass and run it again.
        fragment.binding.controlsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Size the containers to match the video surface
        TextureView surface = (TextureView) fragment.binding.playerView.getVideoSurfaceView();
        // Without a surface view nothing is sized, and since the listener is already removed it
        // does not try again.
        if (surface != null) {
            int bitmapWidth = surface.getWidth();
            int bitmapHeight = surface.getHeight();

            fragment.bitmapWidth = bitmapWidth;
            fragment.bitmapHeight = bitmapHeight;
            int width, height;
            // When not landscape-rotated the axes are swapped: a 1920x1080 surface gives 1080x1920
            // containers.
            if (!fragment.isLandscapeRotated()) {
                BuglyLog.e("isNormalRotation:%s", String.valueOf(fragment.isLandscapeRotated()));
                width = bitmapHeight;
                height = bitmapWidth;
            } else {
                width = bitmapWidth;
                height = bitmapHeight;
            }

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, height);
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);
            fragment.binding.controlsLayout.setLayoutParams(params1);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.binding.toolbarLayout.getLayoutParams();
            params.width = width;
            params.height = height;
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            fragment.binding.toolbarLayout.setLayoutParams(params);

            // The background bitmap uses the stored, unswapped surface size.
            if (!fragment.viewModel.needSaveTrim) {
                VideoEditFragment.setBackgroundBitmap(fragment, fragment.bitmapWidth, fragment.bitmapHeight);
            }

            if (fragment.viewModel.needSaveMix) {
                fragment.computeWatermark();
            }

            if (fragment.viewModel.needSaveSubTitle) {
                fragment.computeSubtitle();
            }
            if (fragment.binding.overlayView.getVisibility() == View.VISIBLE) {

                String tag = VideoEditFragment.TAG;

                BuglyLog.d(tag, "ovFillOverWidth : " + width);
                BuglyLog.d(tag, "ovFillOverHeight : " + height);
                RelativeLayout.LayoutParams scparams = (RelativeLayout.LayoutParams) fragment.binding.overlayView.getLayoutParams();
                // The overlay is two pixels larger in each dimension, so 1080x1920 becomes
                // 1082x1922.
                scparams.width = width + 2;
                scparams.height = height + 2;
                scparams.addRule(RelativeLayout.CENTER_IN_PARENT);
                fragment.binding.overlayView.setLayoutParams(scparams);
            }

            // Crop rectangle
            if (fragment.viewModel.needSaveTrim && fragment.viewModel.cropRect != null) {
                fragment.binding.controlsLayout.post(new CropRectApplyRunnable(this));
            }

        }
    }
}
