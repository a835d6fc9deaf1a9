/*
 * Handles a newly chosen music path in the video editor. Empty paths are ignored. Otherwise the
 * shared data value is cleared, and if an audio view exists, its edit dialog opens for the path.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class MusicPathObserver implements Observer {
    public final VideoEditFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        VideoEditFragment videoEditFragment = this.fragment;
        String str = (String) obj;
        Objects.requireNonNull(videoEditFragment);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // This runs before the audioView check, so the shared value is cleared even when no audio
        // view is attached.
        videoEditFragment.shareViewModel.dataLiveData.postValue("");
        if (videoEditFragment.audioView == null) {
            return;
        }
        BuglyLog.d(VideoEditFragment.TAG, "\u63a5\u6536\u6dfb\u52a0\u7684\u97f3\u4e50path:" + str);
        if (videoEditFragment.audioView == null) {
            return;
        }
        // The trim range is reset only when an earlier path exists and differs from this one.
        // Picking the same path again, or a first path, keeps the current audioStart and audioEnd.
        if (!TextUtils.isEmpty(videoEditFragment.viewModel.audioPath) && !videoEditFragment.viewModel.audioPath.equals(str)) {
            videoEditFragment.viewModel.audioStart = 0L;
            // The new range runs from 0 to the duration the metadata helper reports for the new
            // file. It is copied onto the audio view's position and duration before the dialog
            // opens.
            videoEditFragment.viewModel.audioEnd = VideoMetadataUtil.getVideoDuration(videoEditFragment.context, str);
            AudioEditView audioEditView = videoEditFragment.audioView;
            VideoEditViewModel videoEditViewModel = videoEditFragment.viewModel;
            long trimStart = videoEditViewModel.audioStart;
            long trimEnd = videoEditViewModel.audioEnd;
            audioEditView.position = trimStart;
            audioEditView.duration = trimEnd;
        }
        videoEditFragment.audioView.showEditDialog(str);
    }

    public MusicPathObserver(VideoEditFragment videoEditFragment) {
        this.fragment = videoEditFragment;
    }
}
