/*
 * Fits the cropped part of the video into the texture view when the fragment's view model has a
 * trim pending. It converts the crop rectangle from video pixels to view pixels and builds a
 * matrix that moves the crop's centre to the view's centre and scales it uniformly. It stores the
 * resulting on-screen rectangle in the view model's over fields. That rectangle becomes the hole
 * of the overlay view and the size of the subtitle and watermark layouts, centred in their parent.
 * Subtitle and watermark recomputation is then posted when those are pending. The transform
 * happens only when the player's surface is a TextureView; otherwise nothing below changes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import com.galvonor.screenrecorder.view.OverView;
import com.tencent.bugly.crashreport.BuglyLog;

public class VideoEditLayoutTask implements Runnable {
    public final VideoEditFragment fragment;

    public VideoEditLayoutTask(VideoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.viewModel.needSaveTrim) {
            // Runs before the view model's cropX, cropY, cropWidth and cropHeight are read below.
            VideoEditFragment.computeCropRect(fragment);

            //按裁剪区域缩放视频画面，并计算覆盖区域
            VideoEditViewModel viewModel = fragment.viewModel;
            int videoWidth = fragment.videoWidth;
            int videoHeight = fragment.videoHeight;
            View videoSurfaceView = fragment.binding.playerView.getVideoSurfaceView();
            FrameLayout playerView = fragment.binding.playerView;
            // Stays null unless the surface is a TextureView, which also skips the overlay and
            // layout updates.
            RectF overRect = null;
            if (videoSurfaceView instanceof TextureView) {
                float playerViewWidth = playerView.getWidth();
                float playerViewHeight = playerView.getHeight();
                BuglyLog.e("VideoEditViewModel", "playerView width :" + playerViewWidth);
                BuglyLog.e("VideoEditViewModel", "playerView height :" + playerViewHeight);
                TextureView textureView = (TextureView) videoSurfaceView;
                float textureViewWidth = textureView.getWidth();
                float textureViewHeight = textureView.getHeight();
                BuglyLog.d("VideoEditViewModel", "playerViewTop : " + (float) playerView.getTop());
                BuglyLog.d("VideoEditViewModel", "playerViewBottom : " + playerView.getBottom());
                BuglyLog.e("VideoEditViewModel", "textureViewWidth:" + textureViewWidth);
                BuglyLog.e("VideoEditViewModel", "textureViewHeight:" + textureViewHeight);
                BuglyLog.e("VideoEditViewModel", "videoWidth:" + videoWidth);
                BuglyLog.e("VideoEditViewModel", "videoHeight:" + videoHeight);
                // Per-axis factors from video pixels to texture-view pixels. Example: a 1080x1920
                // video in a 540x960 view gives 0.5 on both axes.
                float fixScaleX = textureViewWidth / videoWidth;
                float fixScaleY = textureViewHeight / videoHeight;
                BuglyLog.e("VideoEditViewModel", "fixScaleX:" + fixScaleX);
                BuglyLog.e("VideoEditViewModel", "fixScaleY:" + fixScaleY);
                int cropWidth = viewModel.cropWidth;
                int cropHeight = viewModel.cropHeight;
                BuglyLog.e("VideoEditViewModel", "cropWidth:" + cropWidth);
                BuglyLog.e("VideoEditViewModel", "cropHeight:" + cropHeight);
                float fixCropWidth = cropWidth * fixScaleX;
                float fixCropHeight = cropHeight * fixScaleY;
                BuglyLog.e("VideoEditViewModel", "fixCropWidth:" + fixCropWidth);
                BuglyLog.e("VideoEditViewModel", "fixCropHeight:" + fixCropHeight);
                Matrix matrix = new Matrix();
                // How much the crop must grow on each axis to fill the view. The smaller factor
                // keeps the whole crop visible. Example: a 1080x960 crop becomes 540x480 view
                // pixels, so sx = 540/540 = 1, sy = 960/480 = 2, and minScale = 1.
                float sx = textureViewWidth / fixCropWidth;
                float sy = textureViewHeight / fixCropHeight;
                float minScale = Math.min(sx, sy);
                BuglyLog.e("VideoEditViewModel", "sx:" + sx);
                BuglyLog.e("VideoEditViewModel", "sy:" + sy);
                BuglyLog.e("VideoEditViewModel", "minScale:" + minScale);
                float textureViewCenterX = textureViewWidth / 2.0F;
                float textureViewCenterY = textureViewHeight / 2.0F;
                BuglyLog.e("VideoEditViewModel", "textureViewCenterX:" + textureViewCenterX);
                BuglyLog.e("VideoEditViewModel", "textureViewCenterY:" + textureViewCenterY);
                float fixTranslateX = viewModel.cropX * fixScaleX;
                float fixTranslateY = viewModel.cropY * fixScaleY;
                BuglyLog.e("VideoEditViewModel", "视频平移");
                BuglyLog.e("VideoEditViewModel", "translateX:" + viewModel.cropX);
                BuglyLog.e("VideoEditViewModel", "translateY:" + viewModel.cropY);
                // Centre of the crop in view pixels: half its scaled size plus its scaled offset.
                float cropWithCenterX = fixCropWidth / 2.0F + fixTranslateX;
                float cropWithCenterY = fixCropHeight / 2.0F + fixTranslateY;
                BuglyLog.e("VideoEditViewModel", "cropWithCenterX:" + cropWithCenterX);
                BuglyLog.e("VideoEditViewModel", "cropWithCenterY:" + cropWithCenterY);
                float offsetCenterX = textureViewCenterX - cropWithCenterX;
                float offsetCenterY = textureViewCenterY - cropWithCenterY;
                BuglyLog.e("VideoEditViewModel", "offsetCenterX:" + offsetCenterX);
                BuglyLog.e("VideoEditViewModel", "offsetCenterY:" + offsetCenterY);
                // On a fresh matrix, preTranslate followed by postScale moves each point by the
                // centre offset first, then scales it about the view's centre. This leaves the
                // crop centred and enlarged.
                matrix.preTranslate(offsetCenterX, offsetCenterY);
                // The over rectangle is the scaled crop centred in the view. Continuing the
                // example with minScale 1 in a 540x960 view: left 0, right 540, top 480-240 = 240,
                // bottom 720.
                float halfScaledWidth = fixCropWidth * minScale / 2.0F;
                viewModel.overLeft = textureViewCenterX - halfScaledWidth;
                float halfScaledHeight = fixCropHeight * minScale / 2.0F;
                viewModel.overTop = textureViewCenterY - halfScaledHeight;
                viewModel.overRight = halfScaledWidth + textureViewCenterX;
                viewModel.overBottom = halfScaledHeight + textureViewCenterY;
                BuglyLog.e("VideoEditViewModel", "overLeft:" + viewModel.overLeft);
                BuglyLog.e("VideoEditViewModel", "overTop:" + viewModel.overTop);
                BuglyLog.e("VideoEditViewModel", "overRight:" + viewModel.overRight);
                BuglyLog.e("VideoEditViewModel", "overBottom:" + viewModel.overBottom);
                matrix.postScale(minScale, minScale, textureViewCenterX, textureViewCenterY);
                textureView.setTransform(matrix);
                textureView.postInvalidate();
                overRect = new RectF(viewModel.overLeft, viewModel.overTop, viewModel.overRight, viewModel.overBottom);
            }

            if (overRect != null) {
                // Shows the overlay and sets its hole to the visible crop, then redraws it.
                fragment.binding.overlayView.setVisibility(View.VISIBLE);
                //覆盖裁剪黑色区域
                OverView overView = fragment.binding.overlayView;
                overView.holeLeft = overRect.left;
                overView.holeTop = overRect.top;
                overView.holeRight = overRect.right;
                overView.holeBottom = overRect.bottom;
                overView.invalidate();

                // The rectangle size is truncated to whole pixels for the layout params.
                int width = (int) (overRect.right - overRect.left);
                int height = (int) (overRect.bottom - overRect.top);
                //更新字幕的布局
                RelativeLayout.LayoutParams subTitleParams = (RelativeLayout.LayoutParams) fragment.binding.controlsLayout.getLayoutParams();
                // The controls layout takes the crop's on-screen size and is centred, so it lines
                // up with the visible video.
                subTitleParams.width = width;
                subTitleParams.height = height;
                subTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                fragment.binding.controlsLayout.setLayoutParams(subTitleParams);
                // needSaveTrim is already true in this block, so needSaveSubTitle alone decides.
                // post runs computeSubtitle in a later UI-thread message, after the new layout
                // params have been set.
                if (fragment.viewModel.needSaveSubTitle && fragment.viewModel.needSaveTrim) {
                    fragment.binding.controlsLayout.post(() -> fragment.computeSubtitle());
                }
                //更新水印的布局
                BuglyLog.d(VideoEditFragment.TAG, "updateWatemarkSize");
                RelativeLayout.LayoutParams watermarkParams = (RelativeLayout.LayoutParams) fragment.binding.toolbarLayout.getLayoutParams();
                // The toolbar layout is sized and centred the same way as the controls layout.
                watermarkParams.width = width;
                watermarkParams.height = height;
                watermarkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                fragment.binding.toolbarLayout.setLayoutParams(watermarkParams);
                // As for subtitles, only needSaveMix decides here, and computeWatermark is
                // deferred with post.
                if (fragment.viewModel.needSaveMix && fragment.viewModel.needSaveTrim) {
                    BuglyLog.d(VideoEditFragment.TAG, "updateWatemarkSize : computeWatemark()");
                    fragment.binding.toolbarLayout.post(() -> fragment.computeWatermark());
                }
            }
        }
    }
}
