/*
 * Shows the progress of a video edit, then the finished result. onViewCreated reads the output
 * path from the navigation arguments and stores it in the activity-scoped VideoEditViewModel.
 * Unless saveFinished is already set, it starts a VideoEditTask on a new thread with an
 * EditTaskCallback, which drives updateProgress and, on finish, scans the file into the media
 * store, shows a preview and records the edit. saveFinished and pendingSave are shared between the
 * view code and the callback, and the shareViewModel ad flags are set across onCreate, onResume,
 * onDestroy and the callbacks. Back press shows an exit dialog while editing and navigates up
 * afterwards.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.arthenica.mobileffmpeg.Config;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorFragmentVideoFinishBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.video.BannerImageAdapter;
import com.galvonor.screenrecorder.view.CircularProgressView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ActionResult;
import unnamed.BindVipResult;
import unnamed.BindingConfig;
import unnamed.CleanupRunnable;
import unnamed.CommandParams;
import unnamed.EditCallback;
import unnamed.EditFailRunnable;
import unnamed.FileUtils;
import unnamed.HomeKeyReceiver;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.InsertRecordTask;
import unnamed.LogUtils;
import unnamed.ProgressAnimatorListener;
import unnamed.StoragePaths;
import unnamed.ToastUtil;
import unnamed.UserEvaluateData;
import unnamed.VideoEditFinishCallback;
import unnamed.VideoEditFinishClickListener;
import unnamed.VideoEditTask;
import unnamed.VideoMetadataUtil;

/**
 * 编辑状态展示界面
 */

public class VideoEditFinishFragment extends SecondBaseFragment {
    public static final String TAG = VideoEditFinishFragment.class.getSimpleName();
    public VideoEditViewModel editViewModel;
    public VideoEditFinishViewModel finishViewModel;
    public LayoutGalvonorFragmentVideoFinishBinding binding;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it is active for the whole life of
     * the fragment, not only while the view exists.
     */
    public HomeKeyReceiver receiver;
    @Nullable
    public EditTaskCallback editCallback;
    /**
     * A new dialog is made on each showExitDialog call. onCancel and onFinish dismiss it if it is
     * still showing, so it does not stay open once the edit has ended.
     */
    public ActionResult exitDialog;

    /**
     * Holds the last bitmap produced by the preview transform.
     */
    public Bitmap resizedBitmap;
    /**
     * Set by onError, onCancel and onFinish. Once true, back press navigates up instead of
     * showing the exit dialog, and a recreated view reloads the preview instead of starting
     * another edit.
     */
    public boolean saveFinished = false;
    /**
     * Copied from needSaveMerge when the view is created. onCancel deletes the output only
     * while this is true, then clears it so the deletion runs at most once.
     */
    public boolean pendingSave;
    /**
     * Set once to the random start value in onViewCreated. updateProgress drops any value below it
     * and never raises it, so the guard always compares against this start value.
     */
    public int progress;
    public BannerImageAdapter bannerAdapter;
    /**
     * Refilled from banner_03 in onViewCreated before it is handed to BannerImageAdapter.
     */
    public final List<BannerInfosBean> banners = new ArrayList<>();

    @Override
    public void initData() {
        // finishViewModel is scoped to this fragment, and getBindingConfig passes it to the layout
        // binding.
        finishViewModel = getFragmentViewModel(VideoEditFinishViewModel.class);
        MainViewModel mainViewModel = getActivityViewModel(MainViewModel.class);
    }

    /**
     * Runs only when an audio path was set, and deletes the whole audio directory on a new thread.
     * It is called from onDestroy, onError, onCancel and onFinish, so it may run more than once. A
     * repeated run finds nothing, because listFiles returns null for a missing directory and
     * delete then returns false.
     */
    public final void deleteTempFiles() {
        if (!TextUtils.isEmpty(editViewModel.audioPath)) {
            final File audioDir = StoragePaths.getAudioDir(hostActivity);
            new Thread(() -> deleteRecursively(audioDir)).start();
        }
    }

    /**
     * Works depth first: each child is deleted before its parent, so a directory is empty by the
     * time delete is called on it. Each path is also removed from the media store. A null argument
     * returns at once.
     */
    public void deleteRecursively(File parent) {
        if (parent == null) {
            return;
        }
        final File[] files = parent.listFiles();
        if (files != null && files.length != 0) {
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        BuglyLog.d(TAG, "deleteAudioFile");
        BuglyLog.d(TAG, "deleteAudioFilePath:" + parent.getPath());
        // 删除文件
        parent.delete();
        // 媒体库删除
        final ContentResolver contentResolver = hostActivity.getContentResolver();
        // Removes any audio row whose DATA column equals this path, so the media library stops
        // listing the deleted file.
        contentResolver.delete(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + "=?",
                new String[]{parent.getPath()});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new HomeKeyReceiver();
        // Paired with the unregister in onDestroy.
        HomeKeyReceiver.registerReceiver(hostActivity, receiver);
        // Requests an ad when the screen is first created. onResume may request it again after a
        // return from the background.
        shareViewModel.adShowRequested = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears all three ad flags so that they do not carry over to the next screen that reads
        // shareViewModel.
        shareViewModel.adReshowEnabled = false;
        shareViewModel.adShowRequested = false;
        shareViewModel.wasResumed = false;
        deleteTempFiles();
        if (receiver != null) {
            hostActivity.unregisterReceiver(receiver);
        }
        // Cancels only when this fragment started an edit and needSaveFlag is false. The static
        // cancelled flag is set before the native cancel call.
        if (editCallback != null && !editViewModel.needSaveFlag) {
            try {
                CommandParams.cancelled = true;
                Config.nativeFFmpegCancel(0L);
            } catch (Exception e) {
                // A failure to cancel is reported to Bugly instead of being thrown, so the rest of
                // onDestroy still runs.
                CrashReport.postCatchedException(new Throwable("编辑中断：" + e.getMessage()));
            }
        }
        if (bannerAdapter != null) {
            bannerAdapter.releaseResources();
        }
        // Clearing the shared output path means that code reading VideoEditViewModel after this
        // fragment is gone does not see this output.
        if (editViewModel != null && !TextUtils.isEmpty(editViewModel.filePath)) {
            editViewModel.filePath = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            if (hostActivity != null) {
                binding.banner.getVisibility();
            }
        }
        // wasResumed is true only after an earlier resume, so this branch runs on a return from
        // the background. It requests the ad again only when reshow is enabled.
        if (shareViewModel.wasResumed && shareViewModel.adReshowEnabled) {
            BuglyLog.d(TAG, "后台进入重新弹出广告");
            shareViewModel.adShowRequested = true;
        }
        shareViewModel.wasResumed = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BuglyLog.d(TAG, "VideoEditFinishFragment onViewCreated");
        // fromBundle throws IllegalArgumentException if videoPath is missing or null, so any later
        // failure here comes from the file check, not from a null path.
        String videoPath = VideoEditFinishFragmentArgs.fromBundle(requireArguments()).getVideoPath();
        binding = (LayoutGalvonorFragmentVideoFinishBinding) dataBinding;

        // 获取编辑处理VM
        editViewModel = getActivityViewModel(VideoEditViewModel.class);
        // Stored before the existence check, because VideoEditTask and the callbacks read the path
        // from editViewModel and not from the arguments.
        editViewModel.videoPath = videoPath;
        // When the path is empty or the file is missing, only a toast is shown. No edit starts and
        // editCallback stays null, so onDestroy skips cancellation.
        if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists()) {
            // Taken at view creation, so onCancel deletes the output only for merge saves.
            pendingSave = editViewModel.needSaveMerge;
            // The banner is shown only when recording is not being continued and banner_03 has at
            // least one entry.
            if (!shareViewModel.continueRecording && shareViewModel != null && shareViewModel.bannerInfo != null && shareViewModel.bannerInfo.getBanner_03() != null && shareViewModel.bannerInfo.getBanner_03().size() != 0) {
                if (banners != null) {
                    banners.clear();
                    banners.addAll(shareViewModel.bannerInfo.getBanner_03());
                    bannerAdapter = new BannerImageAdapter(banners, hostActivity, "编辑视频完成页面");
                    binding.banner.setAdapter(bannerAdapter);
                    binding.banner.setVisibility(View.VISIBLE);
                }
            }
            BuglyLog.d(TAG, "编辑操作" + (editViewModel == null ? "mViewModel = null" : editViewModel.toString()));
            BuglyLog.d(TAG, "outPath:" + editViewModel.videoPath + "   "
                    + (new File(editViewModel.videoPath).exists()));
            String hintText = hostActivity.getResources().getString(R.string.galvonor_edit_finish_hint);
            SpannableString spannableString = new SpannableString(hostActivity.getResources().getString(R.string.galvonor_edit_finish_hint));
            String hintIndexText = hostActivity.getResources().getString(R.string.galvonor_edit_finish_hint_index);
            // Colours only the first match of the index text. For example, if the index text
            // starts at 5 and is 4 characters long, characters 5 to 8 turn red. If there is no
            // match, the plain hint is shown.
            int index = hintText.indexOf(hintIndexText);
            if (index != -1) {
                spannableString.setSpan(new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.color_e42628)), index, index + hintIndexText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.statusText.setText(spannableString);
            } else
                binding.statusText.setText(hintText);

            // 设置保存状态文字
            if (editViewModel.needSaveCompress)
                binding.durationText.setText(getString(R.string.galvonor_video_edit_compressing));
            else
                binding.durationText.setText(getString(R.string.galvonor_video_edit_save_ing));
            // 保存完成后相应交互
            if (saveFinished && !TextUtils.isEmpty(editViewModel.filePath)) {
                // Only a recreated view after a finished save reaches this, and it reloads the
                // preview instead of starting another edit.
                loadPreviewImage();
            }
            binding.progressBackground.setOnClickListener(VideoEditFinishClickListener.INSTANCE);

            // Sharing is offered only for merge saves.
            binding.shareButton.setVisibility(editViewModel.needSaveMerge ? View.VISIBLE : View.GONE);

            if (saveFinished) {
                binding.durationText.setText(getString(R.string.galvonor_video_edit_save_hint));
            } else {
                // nextInt(10) returns 0 to 9, so the bar starts at a value from 1 to 10.
                progress = new Random().nextInt(10) + 1;
                finishViewModel.progressVisible.postValue(true);
                updateProgress(progress);
                // The callback is created before the thread starts, so onDestroy can see it even
                // if the task has not reported yet.
                editCallback = new EditTaskCallback(this);
                new Thread(new VideoEditTask(editViewModel, editCallback)).start();
            }
        } else {
            ToastUtil.show(hostActivity, getResources().getString(R.string.galvonor_video_edit_file_path_error));
        }
    }

    /**
     * Loads filePath into the preview. fitCenter runs first, then the custom transform rescales so
     * that the longer side of the bitmap equals the preview width.
     */
    public final void loadPreviewImage() {
        ImageRequestBuilder<Drawable> request = ImageLoader.with(binding.previewImage)
                .load(editViewModel.filePath);
        // 按预览控件宽度缩放图片
        request.fitCenter().transform(new BitmapTransformation() {
                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
                        try {
                            // The cache key mixes the package name with a fixed label, so results
                            // of this transform are cached apart from unscaled loads. An encoding
                            // failure is only printed.
                            digest.update((hostActivity.getPackageName() + "RotateTransform").getBytes("utf-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
                        BuglyLog.d(TAG, "view : " + binding.previewImage.getWidth() + "   " + binding.previewImage.getHeight());
                        BuglyLog.d(TAG, "bitmap : " + bitmap.getWidth() + "   " + bitmap.getHeight());
                        float maxSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
                        // Example: a 1920x1080 bitmap in a 540-pixel-wide view gives a ratio of
                        // 540/1920 = 0.28125 and an output of about 540x304.
                        float ratio = binding.previewImage.getWidth() / maxSide;
                        Matrix matrix = new Matrix();
                        matrix.postScale(ratio, ratio);
                        BuglyLog.d(TAG, "ratio : " + ratio);
                        resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                        BuglyLog.d(TAG, "resizeBmp : " + resizedBitmap.getWidth() + "   " + resizedBitmap.getHeight());
                        return resizedBitmap;
                    }
                })
                .into(binding.previewImage);

        binding.previewImage.setVisibility(View.VISIBLE);
    }

    /**
     * Reaches the fragment through the weak reference for some calls, and through the enclosing
     * instance for fields such as saveFinished, editViewModel and binding.
     */
    public class EditTaskCallback implements EditCallback {
        public final WeakReference<VideoEditFinishFragment> fragmentRef;

        public EditTaskCallback(VideoEditFinishFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Marks the save as finished and clears temp audio and ad requests before the weak
         * reference is checked, so these steps run even if the fragment was collected.
         * EditFailRunnable then runs on the app's serial executor.
         */
        @Override
        public void onError() {
            // 编辑失败后处理
            saveFinished = true;
            deleteTempFiles();
            shareViewModel.adReshowEnabled = false;
            shareViewModel.adShowRequested = false;
            final VideoEditFinishFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            ((App) App.appContext).helper.serialExecutor.execute(new EditFailRunnable(fragment));
        }

        @Override
        public void onProgress(int progress) {
            // Progress is forwarded only while the fragment is still referenced.
            final VideoEditFinishFragment fragment = this.fragmentRef.get();
            if (fragment != null)
                fragment.updateProgress(progress);
        }

        @Override
        public void onCancel() {
            VideoEditFinishFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
            }

            BuglyLog.d(TAG, "MyRxFFmpegSubscriber" + "onCancel()");
            saveFinished = true;
            deleteTempFiles();
            // 关闭退出确认弹窗
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            BuglyLog.d(TAG, "onCancel : output : " + editViewModel.videoPath);
            if (!pendingSave || TextUtils.isEmpty(editViewModel.videoPath)) {
                return;
            }
            pendingSave = false;
            // 删除生成的媒体文件
            FileUtils.deleteFileOrDirectory(editViewModel.videoPath);
        }

        @Override
        public void onFinish() {
            // If the fragment is not attached, this returns before any step below, including the
            // cleanup thread and InsertRecordTask.
            if (!isAdded()) {
                return;
            }
            // Resetting wasResumed means the next onResume is not counted as a return from the
            // background, so the ad is not requested again.
            shareViewModel.wasResumed = false;
            final VideoEditFinishFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Registers the output with the media store as video/mp4, then posts visibilityLiveData
                // on the main view model once the scan completes.
                MediaScannerConnection.scanFile(fragment.hostActivity, new String[]{editViewModel.videoPath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        ((MainActivity) fragment.hostActivity).mainViewModel.visibilityLiveData.postValue(true);
                    }
                });
                // 100 always passes the backward guard because the start value is at most 10. It
                // hides the progress bar and shows the play button.
                fragment.updateProgress(100);
                binding.durationText.setText(getString(R.string.galvonor_video_edit_save_hint));
                saveFinished = true;
                deleteTempFiles();
                shareViewModel.adShowRequested = false;
                // Setting filePath marks the output as finished, and loadPreviewImage and a
                // recreated view both read it.
                editViewModel.filePath = editViewModel.videoPath;
                long duration = 0;
                if (!TextUtils.isEmpty(editViewModel.filePath)) {
                    duration = VideoMetadataUtil.getVideoDuration(hostActivity, editViewModel.filePath);
                    // A duration of zero or less is only reported, and the preview and record
                    // steps still run.
                    if (duration <= 0) {
                        BuglyLog.d(TAG, "编辑完成duration:" + duration);
                        CrashReport.postCatchedException(new Exception("编辑完成视频异常"));
                    }
                }
                loadPreviewImage();
                LiveData<UserEvaluateData> data = appConfigViewModel.getUserEvaluateLiveData();
                if (data != null) {
                    UserEvaluateData value = data.getValue();
                    // The edit count is incremented and written back through appConfigViewModel.
                    value.editVideoCount += 1;
                    appConfigViewModel.updateEvaluateData(value);
                }
                BuglyLog.d(TAG, "MyRxFFmpegSubscriber" + " :  onFinish()");
            }
            // Cleanup runs on a new thread and the record insert runs on the serial executor. Both
            // run whether or not the weak reference was cleared.
            new Thread(CleanupRunnable.INSTANCE).start();
            App app = (App) App.appContext;
            app.helper.serialExecutor.execute(new InsertRecordTask(this, app));
            // 关闭退出确认弹窗
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
        }
    }

    /**
     * Builds a new dialog on each call. The positive button runs VideoEditFinishCallback, and the
     * negative button has no listener of its own.
     */
    public final void showExitDialog() {
        exitDialog = new ActionResult(hostActivity, BindVipResult.defaultResult);
        exitDialog.setTitle(0, getResources().getString(R.string.galvonor_video_edit_close_save_dialog_title));
        exitDialog.setMessage(0, getResources().getString(R.string.galvonor_video_edit_close_save_dialog_hint), null);
        exitDialog.setPositiveButton(0, getResources().getString(R.string.galvonor_yes), new VideoEditFinishCallback(this));
        exitDialog.setNegativeButton(0, getResources().getString(R.string.galvonor_no), null);
        exitDialog.show();
    }

    /**
     * Clamps the target and updates the views: a value of 0 or less becomes 0, 1 to 99 shows
     * progress and hides play, and 100 or more becomes 100, hides progress and shows play. For
     * example, with a start value of 7, onProgress(5) is dropped and onProgress(150) animates to
     * 100.
     */
    public final void updateProgress(int newProgress) {
        // 避免进度回跳
        if (newProgress < progress) {
            return;
        }
        // 处理结果，控件操作
        if (newProgress <= 0) {
            newProgress = 0;
        } else if (newProgress < 100) {
            if (binding.progressView.getVisibility() == View.GONE) {
                finishViewModel.progressVisible.postValue(true);
            }
            binding.playButton.setVisibility(View.GONE);
        } else {
            finishViewModel.progressVisible.postValue(false);
            binding.playButton.setVisibility(View.VISIBLE);
            newProgress = 100;
        }
        CircularProgressView progressView = binding.progressView;
        ValueAnimator progressAnimator =
                ValueAnimator.ofInt((int) progressView.progress, newProgress);
        progressAnimator.addUpdateListener(new ProgressAnimatorListener(progressView));
        progressAnimator.setInterpolator(new OvershootInterpolator());
        // A 100 ms overshoot animation moves the bar to each new value.
        progressAnimator.setDuration(100);
        progressAnimator.start();
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Binds the layout to finishViewModel and adds a ClickHandler as an extra variable.
        BindingConfig config = new BindingConfig(R.layout.layout_galvonor_fragment_video_finish, 12, finishViewModel);
        config.addExtraBinding(2, new ClickHandler());
        return config;
    }

    public class ClickHandler {
        public final VideoEditFinishFragment this$0 = VideoEditFinishFragment.this;
    }

    @Override
    public void onBackPressed() {
        // Recorded on every back press, whether or not the save has finished.
        if (AppConfigViewModel.evaluateShowPath != null) {
            AppConfigViewModel.evaluateShowPath.setEditFinishGoHome(true);
        }
        // After the save ends, back press navigates up directly. A navigation failure is only
        // logged.
        if (saveFinished) {
            try {
                NavHostFragment.findNavController(VideoEditFinishFragment.this).navigateUp();
            } catch (Exception e) {
                LogUtils.logError(e, TAG);
            }
        } else {
            showExitDialog();
        }
    }
}
