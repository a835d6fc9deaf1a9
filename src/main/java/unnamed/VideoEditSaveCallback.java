/*
 * Bundles the video edit view model, a result name and an edit callback as a file-copy progress
 * listener, keeping each as passed to the constructor.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

/** 持有视频编辑视图模型、结果名称与编辑回调 */
public final class VideoEditSaveCallback implements FileCopyThread.CopyProgressListener {
    public final VideoEditViewModel viewModel;
    public final EditCallback clip;
    public final String name;

    public VideoEditSaveCallback(
            VideoEditViewModel viewModel, String resultName, EditCallback editCallback) {
        this.viewModel = viewModel;
        this.name = resultName;
        this.clip = editCallback;
    }
}
