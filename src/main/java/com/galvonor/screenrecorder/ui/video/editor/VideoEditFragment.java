/*
 * Runs a video editing screen: one ExoPlayer shows the video, an optional second player plays an
 * added audio track kept in step with it, and one editing panel at a time (trim, audio, text
 * stickers, crop, speed, watermark) is placed into frameContainer. Edit choices and the open panel
 * are kept as flags and values in VideoEditViewModel, and onViewCreated reads those flags to
 * reopen a panel. Players are built in onStart or onResume and released in onPause or onStop,
 * depending on the API level. Crop, subtitle and watermark geometry is converted from view
 * coordinates into video pixels, and sticker and watermark rendering runs on worker threads.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.galvonor.libbase.BaseDialogFragment;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoEditFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.galvonor.screenrecorder.ui.dialog.VideoEditSaveDialog;
import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActionResult;
import unnamed.AudioEditView;
import unnamed.BindVipResult;
import unnamed.BindingConfig;
import unnamed.DelogoEditView;
import unnamed.EditException;
import unnamed.EditHolder;
import unnamed.EditReadyRunnable;
import unnamed.EditorEnabledObserver;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.FrameCaptureTask;
import unnamed.MusicPathObserver;
import unnamed.PlaybackProgressHandler;
import unnamed.PreviewDirections;
import unnamed.RangeInitializer;
import unnamed.SettingItem;
import unnamed.SpeedControlView;
import unnamed.StickerSaveTask;
import unnamed.StickerView;
import unnamed.TextStickerLayout;
import unnamed.TimeObserver;
import unnamed.ToastUtil;
import unnamed.VideoEditCloseHandler;
import unnamed.VideoEditFragmentCallback;
import unnamed.VideoEditLayoutTask;
import unnamed.VideoLayoutListener;
import unnamed.VideoMetadataUtil;
import unnamed.VideoTrimView;
import unnamed.WatermarkEditView;
import unnamed.WatermarkTask;

public class VideoEditFragment extends SecondBaseFragment implements PlaybackPreparer {

    public static final String TAG = VideoEditFragment.class.getSimpleName();
    public VideoEditViewModel viewModel;
    public MainViewModel mainViewModel;
    public LayoutGalvonorVideoEditFragmentBinding binding;
    public WatermarkEditView watermarkLayer;
    public SimpleExoPlayer videoPlayer;
    /**
     * Second player for the added audio track; initAudioPlayer builds it when viewModel.audioPath
     * is non-empty, and the pause, stop and destroy callbacks release it.
     */
    public SimpleExoPlayer audioPlayer;
    /**
     * Progress handler that ticks while the video plays. setUpTimer creates it and stopTimer sets
     * it back to null, so a non-null value means a tick loop may be running.
     */
    public PlaybackProgressHandler progressTimer;
    public VideoTrimView videoView;
    public TextStickerLayout stickerView;
    public AudioEditView audioView;
    public EditHolder cropView;
    public DelogoEditView watermarkView;
    /**
     * Exit confirmation dialog, built on first use by showExitDialog and reused afterwards.
     */
    public ActionResult backDialog;
    public Observer<String> dataObserver;
    public Observer<String> timeObserver;
    /**
     * Ratio label handed to the crop panel. When it equals the square ratio string,
     * computeCropRect forces equal sides.
     */
    public String cropRatio;
    public String videoPath;
    /**
     * Set before leaving the screen after a playback error. onDestroy then keeps the view model
     * state instead of calling resetAll, and clears the flag.
     */
    public boolean isReturning = false;
    /**
     * Makes the app-config check in onResume run only on the first resume of this instance.
     */
    public boolean hasResumed = false;
    public boolean isShowSplash = false;// 是否显示splash页面
    /**
     * Size of the transparent bitmap placed in cropImage; the same values are handed to the
     * sticker and watermark layers when they are set up.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Last size reported by onVideoSizeChanged.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Player surface size as the crop overlay sees it. When playerView is turned 90 or 270
     * degrees, onSurfaceSizeChanged stores width and height swapped, so these line up with
     * saveWidth and saveHeight in computeCropRect.
     */
    public int surfaceWidth;
    public int surfaceHeight;

    /**
     * Written to and read from the saved-state bundle under the key "position".
     */
    public long savedPosition;

    /**
     * Pauses when the player reports playing and resumes otherwise; resumePlay also handles an
     * idle or ended player. Nothing happens before initPlayer has built the player.
     */
    public static void togglePlay(VideoEditFragment fragment) {
        SimpleExoPlayer player = fragment.videoPlayer;
        if (player != null) {
            if (player.isPlaying()) {
                BuglyLog.d(TAG, "pausePlay");
                fragment.pausePlay();
            } else {
                BuglyLog.d(TAG, "resumePlay");
                fragment.resumePlay();
            }
        }
    }

    /**
     * Seeks the video and then the audio track to the same millisecond position, so an added
     * soundtrack stays aligned after scrubbing. seekAudio clamps the audio seek to the track's
     * known length.
     */
    public static void seekPlayer(VideoEditFragment fragment, long position) {
        if (fragment.videoPlayer != null) {
            fragment.videoPlayer.seekTo(position);
            fragment.seekAudio(position);
        }
    }

    /**
     * This helper and the next forward the play state to the sticker and crop panels when they
     * exist; the player listener calls both on every state change.
     */
    public static void setStickerPlaySelect(VideoEditFragment fragment, boolean play) {
        if (fragment.stickerView != null) {
            fragment.stickerView.setPlaySelect(play);
        }
    }

    public static void setCropPlaySelect(VideoEditFragment fragment, boolean play) {
        if (fragment.cropView != null) {
            fragment.cropView.setPlaySelect(play);
        }
    }

    /**
     * Gives cropImage a fully transparent ARGB_8888 bitmap of the given size, so the crop overlay
     * has a frame to measure against. A zero or negative side is skipped, because
     * Bitmap.createBitmap rejects such sizes.
     */
    public static void setBackgroundBitmap(VideoEditFragment fragment, int bitmapWidth, int bitmapHeight) {
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            colorDrawable.draw(canvas);
            fragment.binding.cropImage.setImageBitmap(bitmap);
        }
    }

    /*
     * 计算裁剪区域
     * */
    public static void computeCropRect(VideoEditFragment fragment) {
        // Converts the crop rectangle drawn on cropImage, in surface pixels, into video pixels
        // stored as cropX, cropY, cropWidth and cropHeight on the view model. It needs
        // surfaceWidth and surfaceHeight from onSurfaceSizeChanged and a known video format;
        // without a format nothing changes.
        SimpleExoPlayer videoPlayer = fragment.videoPlayer;
        if (videoPlayer != null && videoPlayer.getVideoFormat() != null) {
            int width = videoPlayer.getVideoFormat().width;
            int height = videoPlayer.getVideoFormat().height;
            final int saveWidth;
            final int saveHeight;
            final int rotation = videoPlayer.getVideoFormat().rotationDegrees;
            // Streams whose rotation metadata is 90 or 270 degrees are displayed upright, so width
            // and height are swapped to the displayed frame size. Example: a 1920x1080 format with
            // rotation 90 becomes width 1080 and height 1920.
            if (rotation == 90 || rotation == 270) {
                width = videoPlayer.getVideoFormat().height;
                height = videoPlayer.getVideoFormat().width;
            }
            BuglyLog.d(TAG, "rotationDegrees : " + rotation);
            ErrorLogger.instance.info("videoWidth:%d", width);
            ErrorLogger.instance.info("videoHeight:%d", height);

            // When playerView itself is turned 90 or 270 degrees, the target axes swap again. For
            // a 1920x1080 frame, saveWidth becomes 1080 and saveHeight 1920, which matches the
            // swapped surface size.
            if (!fragment.isLandscapeRotated()) {
                saveWidth = height;
                saveHeight = width;
            } else {
                saveWidth = width;
                saveHeight = height;
            }
            VideoEditViewModel viewModel = fragment.viewModel;
            Rect rect = fragment.binding.cropImage.getCropRect();
            // An unset or all-zero rect from the overlay falls back to the last rect kept in the
            // view model. The chosen rect is stored back, so the next call and the overlay restore
            // in onVideoSizeChanged see it.
            if (rect == null || (rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0)) {
                rect = viewModel.cropRect;
            }
            viewModel.cropRect = rect;
            if (rect != null) {
                int cropX;
                int cropY;
                int cropWidth;
                int cropHeight;

                // Scales each edge from surface to frame pixels with integer division, which
                // truncates. Example: frame 1920x1080, surface 960x540, rect left 100, top 50,
                // size 480x270 gives cropX 200, cropY 100, cropWidth 960, cropHeight 540.
                cropX = rect.left * saveWidth / fragment.surfaceWidth;
                cropY = rect.top * saveHeight / fragment.surfaceHeight;
                cropWidth = rect.width() * saveWidth / fragment.surfaceWidth;
                cropHeight = rect.height() * saveHeight / fragment.surfaceHeight;
                // With playerView rotated, the scaled rect is in the rotated view's axes and is
                // mapped back to unrotated frame coordinates. Example at 90 degrees on a 1920x1080
                // frame: cropX 100, cropY 200, size 300x400 becomes cropX 200, cropY 1080-100-300
                // = 680, size 400x300.
                if (fragment.binding.playerView.getRotation() != 0) {
                    if (fragment.binding.playerView.getRotation() == 90) {
                        int tempLeft = cropX;
                        cropX = cropY;
                        cropY = height - tempLeft - cropWidth;
                        int tempWidth = cropWidth;
                        cropWidth = cropHeight;
                        cropHeight = tempWidth;
                    } else if (fragment.binding.playerView.getRotation() == 180) {
                        // A half turn mirrors both axes, so each offset is measured from the
                        // opposite edge. Example: cropX 200 with cropWidth 960 in a 1920-wide
                        // frame becomes 1920-200-960 = 760.
                        cropY = height - cropY - cropHeight;
                        cropX = width - cropX - cropWidth;
                    } else if (fragment.binding.playerView.getRotation() == 270) {
                        int tempLeft = cropX;
                        cropX = width - cropY - cropHeight;
                        cropY = tempLeft;
                        int tempWidth = cropWidth;
                        cropWidth = cropHeight;
                        cropHeight = tempWidth;
                    } else {
                        // Any other playerView angle falls back to the whole target frame at
                        // origin 0,0.
                        cropX = 0;
                        cropY = 0;
                        cropWidth = saveWidth;
                        cropHeight = saveHeight;
                    }
                }
                viewModel.cropX = cropX;
                viewModel.cropY = cropY;
                viewModel.cropWidth = cropWidth;
                viewModel.cropHeight = cropHeight;
                // For the square ratio the shorter side wins and the top-left corner stays put.
                // Example: 960x540 becomes 540x540.
                if (fragment.getResources().getString(R.string.galvonor_crop_ratio_1b1).equals(fragment.cropRatio) && viewModel.cropWidth != viewModel.cropHeight) {
                    int side = Math.min(viewModel.cropWidth, viewModel.cropHeight);
                    viewModel.cropWidth = side;
                    viewModel.cropHeight = side;
                }
                BuglyLog.d(TAG, "cropWidth : " + viewModel.cropWidth);
                BuglyLog.d(TAG, "cropHeight : " + viewModel.cropHeight);
                // Clamps the crop so its right and bottom edges stay inside the frame. Example:
                // cropX 1500 with cropWidth 600 in a 1920-wide frame is cut to a width of 420.
                if (viewModel.cropX + viewModel.cropWidth > width) {
                    viewModel.cropWidth = width - viewModel.cropX;
                }
                if (viewModel.cropY + viewModel.cropHeight > height) {
                    viewModel.cropHeight = height - viewModel.cropY;
                }
                // avoid zero offsets and keep the crop strictly inside the frame
                if (viewModel.needSaveCompress) {
                    // Example: cropX 0 with cropWidth 1920 in a 1920-wide frame becomes cropX 1
                    // and cropWidth 1918.
                    if (viewModel.cropX == 0) {
                        viewModel.cropX = 1;
                    }
                    if (viewModel.cropY == 0) {
                        viewModel.cropY = 1;
                    }
                    if (viewModel.cropX + viewModel.cropWidth >= width) {
                        viewModel.cropWidth = width - viewModel.cropX;
                        viewModel.cropWidth -= 1;
                    }
                    if (viewModel.cropY + viewModel.cropHeight >= height) {
                        viewModel.cropHeight = height - viewModel.cropY;
                        viewModel.cropHeight -= 1;
                    }
                }
            } else {
                // When neither the overlay nor the view model has a rect, the crop values stay
                // unchanged. The failure is reported to the crash service and a toast asks the
                // user to retry.
                CrashReport.postCatchedException(new EditException("编辑裁切异常"));
                ToastUtil.show(fragment.hostActivity, "编辑异常请重试");
            }
        }
    }

    public static void postCropUpdate(VideoEditFragment fragment) {
        // Runs VideoEditLayoutTask on cropImage's message queue, after pending layout work, rather
        // than immediately.
        fragment.binding.cropImage.post(new VideoEditLayoutTask(fragment));
    }

    public static void handleSave(VideoEditFragment fragment) {
        // When the shared view model marks a return, goes straight to preview without exporting.
        // Otherwise it shows the save dialog and waits for exportDone. LiveData ignores a repeat
        // registration of the same observer under the same owner, so repeated calls do not add
        // duplicates.
        if (fragment.shareViewModel.isReturning) {
            NavHostFragment.findNavController(fragment).navigate(PreviewDirections.actionPreview(fragment.videoPath));
        } else {
            BaseDialogFragment saveDialog = new VideoEditSaveDialog();
            fragment.mainViewModel.exportDone.observe(fragment.getViewLifecycleOwner(), fragment.exportDoneObserver);
            saveDialog.show(fragment.getChildFragmentManager(), "VideoEditSaveDialog");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The video path comes from the navigation arguments; requireArguments throws if the
        // fragment has none.
        VideoEditFragmentArgs args = VideoEditFragmentArgs.fromBundle(requireArguments());
        videoPath = args.getVideoPath();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = getViewModel(MainViewModel.class);
        boolean returning = shareViewModel.isReturning;
        // savedPosition is only restored here; onSaveInstanceState writes it back unchanged.
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getLong("position");
        }
        binding = (LayoutGalvonorVideoEditFragmentBinding) dataBinding;
        binding.cropImage.setAutoZoomEnabled(false);
        binding.timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(@NonNull TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(@NonNull TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
                // Seeks only when a scrub ends and is not cancelled. Start and move events are
                // ignored, so the player does not seek during a drag.
                if (!canceled) {
                    if (videoPlayer != null) {
                        seekPlayer(VideoEditFragment.this, position);
                    }
                }
            }
        });
        // Reopens the panel whose flag is set, checking flags in this fixed order so only the
        // first set flag counts. Each init method sets its own flag and resetUi clears all six.
        // The pairing is: needSaveDelogo opens trim, needSaveExtract audio, needSaveCrop stickers,
        // needSaveSpeedAudio crop, needSaveMerge speed, needSaveAudioExtract watermark.
        if (viewModel.needSaveDelogo) {
            initVideoTrim();
        } else if (viewModel.needSaveExtract) {
            initAudio();
        } else if (viewModel.needSaveCrop) {
            initSticker();
        } else if (viewModel.needSaveSpeedAudio) {
            initCrop();
        } else if (viewModel.needSaveMerge) {
            initSpeed();
        } else if (viewModel.needSaveAudioExtract) {
            initWatermark();
        } else if (viewModel.needSaveCompress) {
            // Locks the editor, shows the tip and posts EditReadyRunnable one second later on the
            // current thread's looper. The DelogoEditView is built once and reused.
            viewModel.ready.setValue(false);
            viewModel.showTip.setValue(true);
            new Handler().postDelayed(new EditReadyRunnable(this), 1000);
            if (watermarkView == null) {
                watermarkView = new DelogoEditView(hostActivity);
            }
            watermarkView.setOnAddWatemarkClickListener(new unnamed.VideoEditFragmentRef(this));
            showView(watermarkView);
        } else {
            resetUi();
        }
        // Observers are kept in fields so onDestroyView can remove them by reference.
        dataObserver = new MusicPathObserver(this);
        shareViewModel.dataLiveData.observe(getViewLifecycleOwner(), dataObserver);

        viewModel.processing.observe(getViewLifecycleOwner(), new EditorEnabledObserver(this));
        // Applies saved rotation and speed to the view before the player exists. initPlayer
        // applies them again once it builds the player, because setSpeed skips the player while it
        // is null.
        if (viewModel != null) {
            if (viewModel.needSaveRotation) {
                setRotation(viewModel.rotation);
            }
            if (viewModel.needSaveSpeed) {
                setSpeed(viewModel.speed);
            }
            boolean trim = viewModel.needSaveTrim;

            // Restored text stickers are detached from their old parent before being added to
            // controlsLayout, because ViewGroup.addView throws for a view that already has a
            // parent. Watermark stickers below move to toolbarLayout the same way when needSaveMix
            // is set or the watermark panel is open.
            if (viewModel.needSaveSubTitle) {
                if (stickerView != null && stickerView.getTextStickerViews() != null) {
                    for (StickerView view1 : stickerView.getTextStickerViews()) {
                        final ViewParent viewParent = view1.getParent();
                        if (viewParent instanceof ViewGroup) {
                            ((ViewGroup) viewParent).removeView(view1);
                        }
                        binding.controlsLayout.addView(view1);
                    }
                }
            }
            if (viewModel.needSaveMix || viewModel.needSaveAudioExtract) {
                if (watermarkLayer != null && watermarkLayer.getTextStickerViews() != null) {
                    for (StickerView view1 : watermarkLayer.getTextStickerViews()) {
                        final ViewParent viewParent = view1.getParent();
                        if (viewParent instanceof ViewGroup) {
                            ((ViewGroup) viewParent).removeView(view1);
                        }
                        binding.toolbarLayout.addView(view1);
                    }
                }
            }
        }
        timeObserver = new TimeObserver(this);
        shareViewModel.timeLiveData.observe(getViewLifecycleOwner(), timeObserver);
    }

    /**
     * Opens the trim panel over the full file duration read from metadata. With a saved clip, the
     * range thumbs are restored to clipStart and clipEnd, and RangeInitializer is posted to
     * frameContainer so it runs after layout.
     */
    public final void initVideoTrim() {
        viewModel.needSaveDelogo = true;
        videoView = new VideoTrimView(hostActivity);
        videoView.setVideoUri(Uri.parse(videoPath));
        final long videoDuration = VideoMetadataUtil.getVideoDuration(hostActivity, videoPath);
        videoView.setDuration(videoDuration);
        videoView.setListener(new TrimListener());
        if (viewModel.needSaveClip) {
            videoView.setRangeStartTime(viewModel.clipStart);
            videoView.setRangeEndTime(viewModel.clipEnd);
            binding.frameContainer.post(new RangeInitializer(this));
        }
        showView(videoView);
    }

    /**
     * The audio panel starts from the view model's volume, path and audio range; the range start
     * and end go into the view's position and duration fields.
     */
    public final void initAudio() {
        viewModel.needSaveExtract = true;
        audioView = new AudioEditView(hostActivity);
        audioView.setVolume(viewModel.videoVolume);
        audioView.setAudioPath(viewModel.audioPath);
        audioView.position = viewModel.audioStart;
        audioView.duration = viewModel.audioEnd;
        audioView.setListener(new AudioEditCallback());
        showView(audioView);
    }

    public class AudioEditCallback implements AudioEditView.AudioEditListener {
        public final VideoEditFragment this$0 = VideoEditFragment.this;

        public void onAddMusic() {
            try {
                // Navigation failures are caught, logged and reported to the crash service rather
                // than propagated.
                NavHostFragment.findNavController(VideoEditFragment.this).navigate(new ActionOnlyNavDirections(R.id.showAudioListFragment));
            } catch (final Exception e) {
                BuglyLog.d(TAG, e.getMessage());
                CrashReport.postCatchedException(new Exception("showAudioListFragment异常"));
            }
        }
    }

    /**
     * Opens the text sticker panel and pauses playback, with ready false while it is open. The
     * layout is built once and kept; later calls only update the clip range. Example: clipStart
     * 2000 and clipEnd 7000 give a seek duration of 5000 ms.
     */
    public final void initSticker() {
        viewModel.needSaveCrop = true;
        viewModel.ready.setValue(false);
        setTextStickersEditEnabled(true);
        if (stickerView == null) {
            stickerView = new TextStickerLayout(hostActivity);
            stickerView.pendingIndex = bitmapWidth;
            stickerView.selectionIndex = bitmapHeight;
            stickerView.setVideoPath(videoPath);
            stickerView.setListener(new TimelineListener());
        }
        if (viewModel.needSaveClip) {
            stickerView.setSeekDuration(viewModel.clipEnd - viewModel.clipStart);
            SectionSeekLayout layout = stickerView.getmSectionSeekLayout();
            layout.setTimeRange(viewModel.clipStart, viewModel.clipEnd);
        }
        showView(stickerView);
        pausePlay();
    }

    /**
     * Opens the crop panel with controls and toolbar hidden. When a crop was already saved, the
     * TextureView transform is reset to identity, so the picture is shown without an earlier
     * transform. The current play state is copied into the new panel, and a VideoLayoutListener is
     * added to cropImage's global layout events.
     */
    public final void initCrop() {
        binding.controlsLayout.setVisibility(View.GONE);
        binding.toolbarLayout.setVisibility(View.GONE);
        viewModel.showTip.setValue(true);
        viewModel.needSaveSpeedAudio = true;
        viewModel.ready.setValue(false);
        if (viewModel.needSaveTrim) {
            final View videoSurfaceView = binding.playerView.getVideoSurfaceView();
            if (videoSurfaceView != null && videoSurfaceView instanceof TextureView) {
                TextureView textureView = (TextureView) videoSurfaceView;
                textureView.setTransform(new Matrix());
                textureView.postInvalidate();
            }
        }
        binding.overlayView.setVisibility(View.GONE);
        cropView = new EditHolder(hostActivity);
        if (!TextUtils.isEmpty(cropRatio)) {
            cropView.setCropRatioType(cropRatio);
        }
        cropView.setListener(new CropCallback());
        showView(cropView);
        if (isPlaying()) {
            if (cropView != null) {
                cropView.setPlaySelect(true);
            }
        }
        binding.cropImage.getViewTreeObserver().addOnGlobalLayoutListener(new VideoLayoutListener(this));
    }

    public final void initSpeed() {
        // The speed panel is new on each opening and starts at the saved speed.
        SpeedControlView speedControlView = new SpeedControlView(hostActivity);
        speedControlView.setSpeed(viewModel.speed);
        viewModel.needSaveMerge = true;
        speedControlView.setListener(new SpeedListener());
        showView(speedControlView);
    }

    public final void initWatermark() {
        // The watermark layer is reused across openings. Editing of existing watermark stickers is
        // turned on before the panel shows, and resetUi turns it off again.
        viewModel.needSaveAudioExtract = true;
        setWatermarkEditEnabled(true);
        viewModel.ready.setValue(false);
        if (watermarkLayer == null) {
            watermarkLayer = new WatermarkEditView(hostActivity);
        }
        watermarkLayer.selectedIndex = bitmapWidth;
        watermarkLayer.stickerLimit = bitmapHeight;
        watermarkLayer.setOnAddWatemarkClickListener(new WatermarkListener());
        showView(watermarkLayer);
    }

    public class WatermarkListener implements WatermarkEditView.OnAddWatermarkClickListener {
        public final VideoEditFragment fragment = VideoEditFragment.this;

        public void onStickerDeleted(StickerView stickerView) {
            try {
                // Removes a deleted watermark sticker from toolbarLayout; failures are only
                // logged.
                binding.toolbarLayout.removeView(stickerView);
            } catch (final Exception e) {
                BuglyLog.e(TAG, "onDeleteWateMark : " + e.toString());
            }
        }
    }

    public final void seekAudio(long position) {
        if (audioPlayer != null) {
            // Clamps to the audio track's length only when that length is known, meaning positive;
            // ExoPlayer reports an unknown duration as a negative constant. Example: a 30000 ms
            // track and a 45000 ms video position seek the audio to 30000.
            long duration = audioPlayer.getDuration();
            if (duration > 0 && position > duration) {
                position = duration;
            }
            audioPlayer.seekTo(position);
        }
    }

    public final void pausePlay() {
        // Acts only when the player is actually playing; the state listener then stops the timer
        // and pauses the audio.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.setPlayWhenReady(false);
        }
    }

    public final void resumePlay() {
        if (videoPlayer != null) {
            // An idle player is prepared first and an ended one is rewound to 0, so pressing play
            // after the end starts over.
            if (videoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                preparePlayback();
            } else if (videoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                videoPlayer.seekTo(0);
            }
            videoPlayer.setPlayWhenReady(true);
        }
    }

    public final boolean isPlaying() {
        if (videoPlayer != null) {
            return videoPlayer.isPlaying();
        }
        return false;
    }

    public final void stopTimer() {
        // Clearing running and removing pending messages ends the tick loop. Setting the field to
        // null makes setUpTimer build a fresh handler, and the sticker timeline goes back to
        // passive scrolling.
        if (progressTimer != null) {
            progressTimer.running = false;
            progressTimer.removeMessages(0);
            progressTimer = null;
        }
        if (stickerView != null && stickerView.seekLayout != null) {
            stickerView.seekLayout.scrollMode = "scroll_passive";
        }
    }

    public final long getCurrentPosition() {
        // ExoPlayer can return negative sentinel values before media is ready. This getter and
        // getDuration clamp them to 0, and both return 0 when there is no player.
        long currentPosition = 0;
        if (videoPlayer != null) {
            currentPosition = videoPlayer.getCurrentPosition();
            if (currentPosition < 0) {
                currentPosition = 0;
            }
        }
        return currentPosition;
    }

    public final long getDuration() {
        long videoDuration = 0;
        if (videoPlayer != null) {
            videoDuration = videoPlayer.getDuration();
            if (videoDuration < 0) {
                videoDuration = 0;
            }
        }
        return videoDuration;
    }

    public final void initPlayer() {
        // Builds the video player once; later calls do nothing until releaseExoPlayer sets the
        // field to null. Saved speed and rotation are reapplied, the player is bound to
        // playerView, media is prepared and listeners are attached.
        if (videoPlayer == null) {
            BuglyLog.d(TAG, "initPlayer");

            videoPlayer = new SimpleExoPlayer.Builder(hostActivity).build();
            if (viewModel.needSaveSpeed) {
                setSpeed(viewModel.speed);
            }
            if (viewModel.needSaveRotation) {
                setRotation(viewModel.rotation);
            }
            binding.playerView.setPlayer(videoPlayer);
            binding.playerView.setPlaybackPreparer(this);
            prepareMediaSource();
            videoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    BuglyLog.e(TAG, "ExoPlaybackException:" + error.getMessage());
                    CrashReport.postCatchedException(new Throwable("VideoEditFragment onPlayerError"));
                    boolean behindLiveWindow = false;
                    // Walks the cause chain of a source error looking for
                    // BehindLiveWindowException; in that case the player is rebuilt.
                    if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                        for (Throwable cause = error.getSourceException(); cause != null; cause = cause.getCause()) {
                            if (cause instanceof BehindLiveWindowException) {
                                behindLiveWindow = true;
                                break;
                            }
                        }
                    }
                    if (behindLiveWindow) {
                        releaseExoPlayer();
                        initPlayer();
                    } else if (!TextUtils.isEmpty(videoPath)) {
                        if (FileUtils.fileExists(videoPath)) {
                            isReturning = true;
                            NavHostFragment.findNavController(VideoEditFragment.this).popBackStack();
                            NavHostFragment.findNavController(VideoEditFragment.this).navigate(PreviewDirections.actionPlaybackError(videoPath));
                        } else {
                            ToastUtil.show(hostActivity, "无效视频，请重新选择视频");
                        }
                    }
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Idle and ended share one branch: the timer stops, the added audio stops, the
                    // editor is marked processing and the panels show "not playing".
                    switch (playbackState) {
                        case Player.STATE_IDLE:
                        case Player.STATE_ENDED:
                            stopTimer();
                            BuglyLog.d(TAG, "STATE_IDLE");
                            BuglyLog.d(TAG, "STATE_ENDED");
                            // audioPlayer stop
                            if (viewModel.needSaveAudio || viewModel.needSaveAudioClip) {
                                if (audioPlayer != null && audioPlayer.isPlaying()) {
                                    audioPlayer.stop();
                                }
                            }
                            viewModel.processing.setValue(true);
                            setStickerPlaySelect(VideoEditFragment.this, false);
                            setCropPlaySelect(VideoEditFragment.this, false);
                            break;
                        case Player.STATE_READY:
                            BuglyLog.d(TAG, "STATE_READY");
                            if (playWhenReady) {
                                BuglyLog.d(TAG, "playWhenReady");
                                // 视频播放的进度
                                setUpTimer();
                                // audioPlayer play
                                if ((viewModel.needSaveAudio || viewModel.needSaveAudioClip) && audioPlayer != null) {
                                    final long currentPosition = getCurrentPosition();
                                    long duration = audioPlayer.getDuration();
                                    if (!audioPlayer.isPlaying() && currentPosition < duration) {
                                        if (audioPlayer.getPlaybackState() == Player.STATE_IDLE) {
                                            audioPlayer.prepare();
                                            audioPlayer.seekTo(currentPosition);
                                        } else if (audioPlayer.getPlaybackState() == Player.STATE_ENDED) {
                                            audioPlayer.seekTo(0);
                                        }
                                        if (!audioPlayer.getPlayWhenReady()) {
                                            audioPlayer.setPlayWhenReady(true);
                                            seekAudio(currentPosition);
                                        }
                                    }
                                }
                                viewModel.processing.setValue(false);
                                setStickerPlaySelect(VideoEditFragment.this, true);
                                setCropPlaySelect(VideoEditFragment.this, true);
                            } else {
                                // Ready but paused: the timer and the audio stop, and the time bar
                                // gets the full duration.
                                stopTimer();
                                setStickerPlaySelect(VideoEditFragment.this, false);
                                setCropPlaySelect(VideoEditFragment.this, false);
                                BuglyLog.d(TAG, "playWhenReady true");
                                if (viewModel.needSaveAudio || viewModel.needSaveAudioClip) {
                                    if (audioPlayer != null && audioPlayer.isPlaying()) {
                                        audioPlayer.pause();
                                    }
                                }
                                long duration = getDuration();
                                binding.timeBar.setDuration(duration);
                                viewModel.processing.setValue(true);
                            }
                            break;
                    }
                }
            });
            videoPlayer.addVideoListener(new VideoListener() {
                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    // Resizes playerView first, then records the new size. startTimeText receives
                    // the total duration, so 125000 ms shows as 02:05. With a saved crop, the
                    // transparent bitmap and crop rect are restored and the layout task is posted.
                    changePlayViewSize();
                    videoWidth = width;
                    videoHeight = height;
                    ErrorLogger.instance.debug("onVideoSizeChanged");
                    ErrorLogger.instance.debug("onVideoSizeChanged width:%s", String.valueOf(width));
                    ErrorLogger.instance.debug("onVideoSizeChanged height:%s", String.valueOf(height));
                    ErrorLogger.instance.debug("onVideoSizeChanged unappliedRotationDegrees:%s", String.valueOf(unappliedRotationDegrees));
                    ErrorLogger.instance.debug("onVideoSizeChanged pixelWidthHeightRatio:%s", String.valueOf(pixelWidthHeightRatio));
                    final long videoDuration = getDuration();
                    viewModel.startTimeText.setValue(DateUtils.formatElapsedTime(videoDuration / 1000));
                    if (viewModel.needSaveTrim) {
                        setBackgroundBitmap(VideoEditFragment.this, bitmapWidth, bitmapHeight);
                        binding.cropImage.setCropRect(viewModel.cropRect);
                        postCropUpdate(VideoEditFragment.this);
                    }
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {
                    BuglyLog.d(TAG, "videoPath:" + videoPath);
                    BuglyLog.d(TAG, "onSurfaceSizeChanged");
                    BuglyLog.d(TAG, "onSurfaceSizeChanged width:" + width);
                    BuglyLog.d(TAG, "onSurfaceSizeChanged height:" + height);
                    surfaceWidth = width;
                    surfaceHeight = height;
                    // Swapping here keeps computeCropRect working in one orientation. A
                    // VideoLayoutListener is then added so layout-dependent work runs after the
                    // next layout pass.
                    if (!isLandscapeRotated()) {
                        surfaceWidth = height;
                        surfaceHeight = width;
                    }
                    binding.cropImage.getViewTreeObserver().addOnGlobalLayoutListener(new VideoLayoutListener(VideoEditFragment.this));
                }

                @Override
                public void onRenderedFirstFrame() {
                }
            });
        }
    }

    public final void prepareMediaSource() {
        // A clip is used only when needSaveClip is set and clipEnd is positive and after
        // clipStart; for example, clipStart 3000 with clipEnd 3000 plays the whole file. Otherwise
        // the full file is prepared, and nothing happens without a player.
        if (viewModel.needSaveClip && viewModel.clipEnd > 0 && viewModel.clipEnd > viewModel.clipStart) {
            BuglyLog.d(TAG, "prepareClipMediaSource");
            prepareClipMediaSource2(viewModel.clipStart, viewModel.clipEnd);
        } else {
            BuglyLog.d(TAG, "prepareDefaultMediaSource");
            if (videoPlayer != null) {
                final MediaItem mediaItem = new MediaItem.Builder()
                        .setUri(videoPath)
                        .build();
                videoPlayer.setMediaItem(mediaItem);
                videoPlayer.prepare();
            }
        }
    }

    public final void prepareClipMediaSource2(long startPositionUs, long endPositionUs) {
        // Both arguments are passed to MediaItem's millisecond clip setters, so they are read as
        // milliseconds from the start of the file.
        BuglyLog.d(TAG, "prepareClipMediaSource() :startPositionUs :" + startPositionUs +
                "   endPositionUs" + endPositionUs);
        if (videoPlayer != null) {
            final MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(videoPath)
                    .setClipStartPositionMs(startPositionUs)
                    .setClipEndPositionMs(endPositionUs)
                    .build();
            videoPlayer.setMediaItem(mediaItem);
            videoPlayer.prepare();
        }
    }

    public final void releaseExoPlayer() {
        // playerView is detached after release so it no longer holds the released player. Setting
        // the field to null lets initPlayer build a new one.
        if (videoPlayer != null) {
            BuglyLog.d(TAG, "releaseExoPlayer");
            videoPlayer.release();
            videoPlayer = null;
            binding.playerView.setPlayer(null);
        }
    }

    public final void initAudioPlayer() {
        // Does nothing without an audio path. Any existing audio player is released first, so only
        // one exists at a time. The track is clipped to audioStart..audioEnd, set to the saved
        // volume and started at the current video position.
        if (!TextUtils.isEmpty(viewModel.audioPath)) {
            if (audioPlayer != null) {
                releaseAudioPlayer();
            }
            BuglyLog.d(TAG, "initAudioPlayer");
            audioPlayer = new SimpleExoPlayer.Builder(hostActivity).build();
            audioPlayer.setVolume(viewModel.audioVolume);
            final MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(viewModel.audioPath)
                    .setClipStartPositionMs(viewModel.audioStart)
                    .setClipEndPositionMs(viewModel.audioEnd)
                    .build();
            audioPlayer.setMediaItem(mediaItem);
            audioPlayer.prepare();
            audioPlayer.setPlayWhenReady(true);
            seekAudio(getCurrentPosition());
        }
    }

    public final void releaseAudioPlayer() {
        if (audioPlayer != null) {
            BuglyLog.d(TAG, "releaseAudioPlayer");
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowSplash = false;
        // Follows the usual ExoPlayer lifecycle pattern: above API 23 the players are built in
        // onStart and released in onStop, and at API 23 and below onResume and onPause do it.
        if (Util.SDK_INT > 23) {
            BuglyLog.d(TAG, "onStart Util.SDK_INT > 23");
            initPlayer();
            binding.playerView.onResume();
            initAudioPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BuglyLog.d(TAG, "isShowSplashActivity:" + isShowSplash);
        // When isShowSplash is set and a player exists, both players are rebuilt from scratch.
        // Otherwise onResume builds them only at API 23 and below, or when no player exists yet.
        if (isShowSplash && videoPlayer != null) {
            BuglyLog.d(TAG, "onResume isShowSplashActivity && exoPlayer != null");
            isShowSplash = false;
            releaseExoPlayer();
            releaseAudioPlayer();
            initPlayer();
            binding.playerView.onResume();
            initAudioPlayer();
        } else if (Util.SDK_INT <= 23 || videoPlayer == null) {
            BuglyLog.d(TAG, "onResume Util.SDK_INT <= 23 || exoPlayer == null");
            initPlayer();
            binding.playerView.onResume();
            initAudioPlayer();
        }
        if (!hasResumed) {
            hasResumed = true;
            SettingItem setting = appConfigViewModel.appConfigLiveData.getValue();
            if (setting != null) {
                int durationSplash = setting.intervals;
                long recordStartTime = setting.lastAdShowTime;
                if ((System.currentTimeMillis() - recordStartTime) / 1000 > durationSplash) {
                    boolean returning = shareViewModel.isReturning;
                }
            }
        }
        EvaluateDialogActivity.showEvaluateIfNeeded(appConfigViewModel.getUserEvaluateLiveData(), hostActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            BuglyLog.d(TAG, "onPause Util.SDK_INT <= 23");
            binding.playerView.onPause();
            releaseExoPlayer();
            releaseAudioPlayer();
        }
        // The progress timer is stopped on every pause, whatever the API level.
        stopTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            BuglyLog.d(TAG, "onStop Util.SDK_INT > 23");
            binding.playerView.onPause();
            releaseExoPlayer();
            releaseAudioPlayer();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("position", savedPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated registers new observer objects on each view creation, so they are removed
        // here by the stored references.
        if (dataObserver != null) {
            shareViewModel.dataLiveData.removeObserver(dataObserver);
        }
        if (timeObserver != null) {
            shareViewModel.timeLiveData.removeObserver(timeObserver);
        }
        if (stickerView != null && stickerView.seekLayout != null) {
            stickerView.seekLayout.scrollMode = "scroll_passive";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An open audio dialog held by the audio panel is dismissed and dropped before the
        // fragment goes away.
        if (audioView != null) {
            BaseDialogFragment dialog = audioView.audioDialog;
            if (dialog != null) {
                dialog.dismiss();
                audioView.audioDialog = null;
            }
        }
        releaseExoPlayer();
        releaseAudioPlayer();
        // On a normal exit the view model edit state is wiped. After a playback-error hand-off,
        // shown by isReturning, it is kept once and the flag is cleared.
        if (!isReturning) {
            viewModel.resetAll();
        } else {
            isReturning = false;
        }
    }

    /*
     * 显示view
     * */
    public final void showView(View view) {
        // Only one panel is shown at a time. saving becomes true while a panel is open, and
        // onBackPressed reads it.
        binding.frameContainer.removeAllViews();
        // Panel views are reused across openings and may still be attached elsewhere, so the view
        // is detached first; ViewGroup.addView throws for a view that already has a parent.
        // postValue delivers enabled and saving on a later main-thread pass, not immediately.
        final ViewParent viewParent = view.getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(view);
        }
        binding.frameContainer.addView(view);
        viewModel.enabled.postValue(false);
        viewModel.saving.postValue(true);
    }

    /*
    * 文字编辑可用
    * */
    public final void setTextStickersEditEnabled(boolean enabled) {
        // Turning editing off also hides any visible help box on each sticker;
        // setWatermarkEditEnabled does the same for watermark stickers.
        if (stickerView != null && stickerView.getTextStickerViews() != null) {
            for (StickerView t : stickerView.getTextStickerViews()) {
                if (!enabled && t.showHelpBoxFlag) {
                    t.setShowHelpBox(false);
                }
                t.setEditEnabled(enabled);
            }
        }
    }

    /*
     * 设置水印可编辑
     * */
    public final void setWatermarkEditEnabled(boolean enabled) {
        if (watermarkLayer != null && watermarkLayer.getTextStickerViews() != null) {
            for (StickerView t : watermarkLayer.getTextStickerViews()) {
                if (!enabled && t.showHelpBoxFlag) {
                    t.setShowHelpBox(false);
                }
                t.setEditEnabled(enabled);
            }
        }
    }

    /*
     * 重置界面
     * */
    public final void resetUi() {
        // Closes the open panel state. Controls and toolbar return, sticker or watermark editing
        // is turned off for the panel that was open, and all six panel flags are cleared. ready
        // becomes true at once only when paused, while saving, showTip and enabled are posted.
        if (binding.controlsLayout.getVisibility() == View.GONE) {
            binding.controlsLayout.setVisibility(View.VISIBLE);
        }
        if (binding.toolbarLayout.getVisibility() == View.GONE) {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
        }
        if (viewModel.needSaveAudioExtract) {
            setWatermarkEditEnabled(false);
        }
        if (viewModel.needSaveCrop) {
            setTextStickersEditEnabled(false);
        }
        viewModel.needSaveDelogo = false;
        viewModel.needSaveExtract = false;
        viewModel.needSaveCrop = false;
        viewModel.needSaveSpeedAudio = false;
        viewModel.needSaveMerge = false;
        viewModel.needSaveAudioExtract = false;
        if (!isPlaying()) {
            viewModel.ready.setValue(true);
        }
        viewModel.saving.postValue(false);
        viewModel.showTip.postValue(false);
        viewModel.enabled.postValue(true);
    }

    /*
     * 设置字幕截图
     * */
    public final void computeSubtitle() {
        // The subtitle target size is the displayed frame, with the same rotation swap as
        // computeCropRect, or the crop size when a crop is saved, e.g. 960x540 instead of
        // 1920x1080. subtitleStickers is cleared, then StickerSaveTask runs on a new thread with
        // the sticker list and an empty list for its results.
        if (videoPlayer != null && videoPlayer.getVideoFormat() != null) {
            int videoWidth = videoPlayer.getVideoFormat().width;
            int videoHeight = videoPlayer.getVideoFormat().height;
            final int rotation = videoPlayer.getVideoFormat().rotationDegrees;
            if (rotation == 90 || rotation == 270) {
                videoWidth = videoPlayer.getVideoFormat().height;
                videoHeight = videoPlayer.getVideoFormat().width;
            }
            int dstWidth = videoWidth;
            int dstHeight = videoHeight;
            if (viewModel.needSaveTrim) {
                dstWidth = viewModel.cropWidth;
                dstHeight = viewModel.cropHeight;
            }
            BuglyLog.d(TAG, "computeSubTilte dstWidth : " + dstWidth);
            BuglyLog.d(TAG, "computeSubTilte dstHeight : " + dstHeight);
            if (stickerView != null) {
                final CopyOnWriteArrayList<StickerView> list = stickerView.getTextStickerViews();
                final CopyOnWriteArrayList listBitmapSticker = new CopyOnWriteArrayList<>();
                viewModel.subtitleStickers.clear();
                if (list != null) {
                    Thread thread = new Thread(new StickerSaveTask(this, list, dstWidth, dstHeight, listBitmapSticker));
                    thread.start();
                }
            }
        }
    }

    /*
     * 设置水印位置
     * */
    public final void computeWatermark() {
        // Uses the same target-size rule as computeSubtitle. WatermarkTask runs on a new thread
        // with the view model and toolbarLayout, and only when the watermark layer exists.
        if (videoPlayer != null && videoPlayer.getVideoFormat() != null) {
            int videoWidth = videoPlayer.getVideoFormat().width;
            int videoHeight = videoPlayer.getVideoFormat().height;
            final int rotation = videoPlayer.getVideoFormat().rotationDegrees;
            if (rotation == 90 || rotation == 270) {
                videoWidth = videoPlayer.getVideoFormat().height;
                videoHeight = videoPlayer.getVideoFormat().width;
            }
            int dstWidth = videoWidth;
            int dstHeight = videoHeight;
            if (viewModel.needSaveTrim) {
                dstWidth = viewModel.cropWidth;
                dstHeight = viewModel.cropHeight;
            }
            BuglyLog.d(TAG, "computeWatemark dstWidth : " + dstWidth);
            BuglyLog.d(TAG, "computeWatemark dstHeight : " + dstHeight);
            if (watermarkLayer != null) {
                Thread threadCompute = new Thread(new WatermarkTask(viewModel, dstWidth, dstHeight, binding.toolbarLayout));
                threadCompute.start();
            }
        }
    }

    /*
     * 更新编辑器时间
     * */
    public final void updateTimeText(long time) {
        // endTimeText must already hold a value, since requireNonNull throws otherwise. Example:
        // 61500 ms becomes "01:01". The LiveData is set only when the text changes, so ticks
        // within the same second cause no update.
        binding.timeBar.setPosition(time);
        final String time_ = android.text.format.DateUtils.formatElapsedTime(time / 1000);
        if (!Objects.requireNonNull(viewModel.endTimeText.getValue()).equals(time_)) {
            viewModel.endTimeText.setValue(time_);
        }
    }

    /*
     * 显示退出对话框
     * */
    public final void showExitDialog() {
        // Built once with exit and cancel buttons, and VideoEditCloseHandler handles the exit
        // choice. Later calls toggle the dialog: they hide it if it is showing and show it
        // otherwise.
        if (backDialog == null) {
            backDialog = new ActionResult(hostActivity, BindVipResult.defaultResult);
            backDialog.setMessage(0, hostActivity.getResources().getString(R.string.galvonor_video_edit_back_hint), null);
            backDialog.setPositiveButton(0, hostActivity.getResources().getString(R.string.galvonor_dialog_text_exit), new VideoEditCloseHandler(this));
            backDialog.setNegativeButton(0, hostActivity.getResources().getString(R.string.galvonor_dialog_text_cancel), null);
            backDialog.show();
        } else {
            if (backDialog.isShowing()) {
                backDialog.dismiss();
            } else {
                backDialog.show();
            }
        }
    }

    /*
     * 初始化定时器
     * */
    private void setUpTimer() {
        // Starts only when the player is actually playing and reuses an existing handler.
        // handleMessage is called directly for the first tick instead of waiting for a posted
        // message, and lastUpdateTime marks its start.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            BuglyLog.d(TAG, "setUpTimer");
            if (stickerView != null && stickerView.seekLayout != null) {
                stickerView.seekLayout.scrollMode = "scroll_auto";
            }
            if (progressTimer == null) {
                progressTimer = new PlaybackProgressHandler();
                progressTimer.listener = new VideoEditFragmentCallback(this);
            }
            progressTimer.lastUpdateTime = System.currentTimeMillis();
            progressTimer.running = true;
            progressTimer.handleMessage(new Message());
        }
    }

    /*
     * 设置截取捕获
     * */
    public final void captureFrame(long time) {
        // Frame capture runs on a new thread, and only when the sticker layout and its text
        // sticker list exist.
        if (stickerView != null && stickerView.getTextStickerViews() != null) {
            FrameCaptureTask frameCaptureTask = new FrameCaptureTask(this, time);
            Thread textureViewFrameTask = new Thread(frameCaptureTask);
            textureViewFrameTask.start();
        }
    }

    @Override
    public void preparePlayback() {
        // Called by playerView through PlaybackPreparer, registered in initPlayer, and by
        // resumePlay when the player is idle.
        if (videoPlayer != null) {
            videoPlayer.prepare();
        }
    }

    public final boolean isLandscapeRotated() {
        // Counts 0, 180 and 360 as unrotated axes. 90, 270 and any other angle return false, which
        // makes the crop code swap width and height.
        return binding.playerView.getRotation() == 0 || binding.playerView.getRotation() == 180 || binding.playerView.getRotation() == 360;
    }

    /*
     * 设置旋转角度
     * */
    public final void setRotation(float rotation) {
        // The view rotation is applied as given. Only angles strictly between 0 and 360 are saved,
        // so 0 and 360 clear the saved rotation, and 90.5 is stored as 90.
        binding.playerView.setRotation(rotation);
        if (rotation > 0.0f && rotation < 360.0f) {
            viewModel.setNeedSaveRotation(true, (int) rotation);
        } else {
            viewModel.setNeedSaveRotation(false, 0);
        }
    }

    public final void setSpeed(float speed) {
        BuglyLog.d(TAG, "speed :" + speed);
        // Speeds under 0.5 are raised to 0.5, so 0.25 plays at 0.5. Exactly 1.0 clears the saved
        // speed flag and any other value is saved. The player is updated only if it exists, which
        // is why initPlayer calls this again.
        if (speed < 0.5) {
            speed = 0.5f;
        }
        if (videoPlayer != null) {
            videoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
        if (speed != 1.0f) {
            viewModel.setNeedSaveSpeed(true, speed);
        } else {
            viewModel.setNeedSaveSpeed(false, speed);
        }
    }

    private void changePlayViewSize() {
        BuglyLog.d(TAG, "changePlayViewSize");
        final RelativeLayout.LayoutParams playerLayoutParams = (RelativeLayout.LayoutParams) binding.playerView.getLayoutParams();
        // Uses the factor playerView width divided by surface view height. Example: playerView
        // 1080 wide and 1920 high with a surface view 1920 high gives factor 0.5625, layout height
        // 1080, width 1078 and ratio 1920 - 1080 = 840. The view is then centred in its parent.
        viewModel.ratio = binding.playerView.getHeight() - ((float) binding.playerView.getWidth() / binding.playerView.getVideoSurfaceView().getHeight()) * binding.playerView.getHeight();
        playerLayoutParams.height = (int) (((float) binding.playerView.getWidth() / binding.playerView.getVideoSurfaceView().getHeight()) * binding.playerView.getHeight());
        playerLayoutParams.width = playerLayoutParams.height - 2;
        BuglyLog.d(TAG, "playerView : height : " + playerLayoutParams.height);
        BuglyLog.d(TAG, "playerView : width : " + playerLayoutParams.width);
        playerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.playerView.setLayoutParams(playerLayoutParams);
        binding.playerView.requestLayout();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(VideoEditViewModel.class);
    }

    @Override
    public BindingConfig getBindingConfig() {
        // 12 and 2 are the generated binding variable ids for the view model and the click proxy
        BindingConfig bindingConfig = new BindingConfig(R.layout.layout_galvonor_video_edit_fragment, 12, viewModel);
        bindingConfig.addBindingParam(2, new VideoEditFragmentRef());
        return bindingConfig;
    }

    @Override
    public void onBackPressed() {
        // Back handling runs in priority order. needSaveCompress clears that flag and
        // needSaveWatermark, then leaves. With a panel open (saving true), any pending edit asks
        // for confirmation; otherwise resetUi just closes the panel. With no panel open,
        // needSaveOriginal also counts as a pending edit, and with none the screen is left.
        if (viewModel.needSaveCompress) {
            viewModel.needSaveWatermark = false;
            viewModel.needSaveCompress = false;
            NavHostFragment.findNavController(this).navigateUp();
            return;
        }
        Boolean saving = viewModel.saving.getValue();
        if (saving != null && saving) {
            if (viewModel.needSaveClip || viewModel.needSaveAudio || viewModel.needSaveSubTitle || viewModel.needSaveTrim || viewModel.needSaveSpeed || viewModel.needSaveRotation) {
                showExitDialog();
            } else {
                resetUi();
            }
        } else {
            if (viewModel.needSaveClip || viewModel.needSaveAudio || viewModel.needSaveSubTitle || viewModel.needSaveTrim || viewModel.needSaveSpeed || viewModel.needSaveRotation || viewModel.needSaveOriginal) {
                showExitDialog();
            } else {
                NavHostFragment.findNavController(this).navigateUp();
            }
        }
    }

    public class VideoEditFragmentRef {
        public final VideoEditFragment this$0 = VideoEditFragment.this;

        public void togglePlayback() {
            // Playback toggle used by the layout; it is ignored while the watermark panel flag is
            // set.
            if (viewModel.needSaveAudioExtract) {
                return;
            }
            if (isPlaying()) {
                pausePlay();
            } else {
                resumePlay();
            }
        }
    }

    public class TrimListener implements VideoTrimView.TrimChangeListener {
        public final VideoEditFragment fragment = VideoEditFragment.this, this$0 = fragment;
    }

    public class CropCallback implements EditHolder.CropListener {
        public final VideoEditFragment fragment = VideoEditFragment.this, this$0 = fragment;
    }

    public class TimelineListener implements TextStickerLayout.TextStickerLayoutListener {
        public final VideoEditFragment fragment = VideoEditFragment.this;
    }

    public class SpeedListener implements SpeedControlView.OnSpeedChangeListener {
        public final VideoEditFragment fragment = VideoEditFragment.this;
    }

    /**
     * A thumb of the trim slider is taken: playback stops at the start of the range.
     */
    public final void updateSelectedRange(long start, long end) {
        // Example: moving the start thumb to 4000 ms pauses playback and seeks both the video and
        // the added audio to 4000.
        pausePlay();
        seekPlayer(this, start);
    }

    public Observer<Boolean> exportDoneObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean exportDone) {
            // Once export finishes, navigates to preview and posts exportDone back to false. The
            // observer then removes itself, so a later true does not navigate again until
            // handleSave registers it anew.
            if (exportDone) {
                NavHostFragment.findNavController(VideoEditFragment.this).navigate(PreviewDirections.actionPreview(videoPath));
                mainViewModel.exportDone.postValue(false);
                mainViewModel.exportDone.removeObserver(this);
            }
        }
    };
}
