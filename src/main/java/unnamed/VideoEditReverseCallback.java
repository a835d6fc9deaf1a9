/*
 * Reflects the reverse task's events in its dialog: progress updates the dialog's text, an error
 * is reported and shown as a toast, and cancel, error and finish all close the dialog. Each
 * handler returns early once the dialog is detached or no longer added, so a late callback touches
 * no views. On finish, the editing fragment switches to the dialog's inputPath and rebuilds its
 * player.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.VideoEditReverseDialog;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 处理视频倒放任务
 */
public class VideoEditReverseCallback implements EditCallback {
	public final VideoEditReverseDialog dialog;

	public VideoEditReverseCallback(VideoEditReverseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onError() {
		// 视频倒放任务出错
		BuglyLog.d(VideoEditReverseDialog.TAG, "onError");
		if (dialog.isDetached() || !dialog.isAdded()) {
			return;
		}
		// The toast uses the host activity the dialog holds.
		ToastUtil.show(dialog.hostActivity, "视频倒放失败");
		CrashReport.postCatchedException(new Exception("视频倒放异常"));
		// dismissAllowingStateLoss does not throw if the host's state has already been saved.
		dialog.dismissAllowingStateLoss();
	}

	@Override
	public void onProgress(int progress) {
		// 设置进度条信息
		if (dialog.isDetached() || !dialog.isAdded()) {
			return;
		}
		// Progress is capped at 100 and never goes back. For example, a stored 40 followed by
		// reports of 120 and then 30 shows 100 both times.
		if (progress > 100) {
			progress = 100;
		}
		progress = Math.max(progress, dialog.progress);
		dialog.progress = progress;
		dialog.updateProgressText(progress);
	}

	@Override
	public void onCancel() {
		// 视频倒放任务已经取消了
		BuglyLog.d(VideoEditReverseDialog.TAG, "onCancel");
		if (dialog.isDetached() || !dialog.isAdded()) {
			return;
		}
		dialog.dismissAllowingStateLoss();
	}

	@Override
	public void onFinish() {
		// 视频倒放任务完成
		BuglyLog.d(VideoEditReverseDialog.TAG, "onFinish");
		if (dialog.isDetached() || !dialog.isAdded()) {
			return;
		}
		// View gone
		dialog.dismissAllowingStateLoss();

		// 替换当前编辑界面播放的视频为已经倒放的
		VideoEditReverseDialog.ReverseDialogListener listener = dialog.reverseDialogListener;
		if (listener != null) {
			String reversedPath = dialog.inputPath;
			VideoEditFragment.VideoEditFragmentRef handler = ((ReverseDialogListener) listener).handler;
			VideoEditFragment fragment = handler.this$0;
			VideoEditViewModel viewModel = fragment.viewModel;
			viewModel.needSaveOriginal = true;
			// The path that was playing is kept in reversedPath before the fragment's path is
			// replaced.
			viewModel.reversedPath = fragment.videoPath;
			fragment.videoPath = reversedPath;
			// The player is initialized first, then the media source is prepared from the new
			// videoPath.
			fragment.initPlayer();
			handler.this$0.prepareMediaSource();
			TextStickerLayout editPanel = handler.this$0.stickerView;
			// The section seek strip gets the new path only when the sticker view and its seek
			// layout both exist.
			if (editPanel != null && editPanel.getmSectionSeekLayout() != null) {
				handler.this$0.stickerView.getmSectionSeekLayout().setVideoPath(handler.this$0.videoPath);
			}
			VideoEditViewModel currentViewModel = handler.this$0.viewModel;
			currentViewModel.needSaveOriginal = true;
			// needSaveOriginal is set before updateChanged is called on the view model.
			currentViewModel.updateChanged();
		}
	}
}
