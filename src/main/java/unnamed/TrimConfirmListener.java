/*
 * Confirms a trim when clicked. If the trim view has a listener, it takes the chosen start and
 * end, marks the clip for saving on the fragment's view model, prepares the media source again and
 * resets the UI. When a sticker view exists, it also updates that view's seek duration and time
 * range.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

public final class TrimConfirmListener implements View.OnClickListener {
    public final VideoTrimView trimView;

    public TrimConfirmListener(VideoTrimView trimView) {
        this.trimView = trimView;
    }

    @Override
    public final void onClick(View view) {
        VideoTrimView trimView = this.trimView;
        VideoTrimView.TrimChangeListener listener = trimView.listener;
        if (listener != null) {
            long startTime = trimView.rangeStart;
            long endTime = trimView.rangeEnd;
            // The listener must be a VideoEditFragment.TrimListener; any other implementation
            // makes this cast throw ClassCastException.
            VideoEditFragment.TrimListener callback = (VideoEditFragment.TrimListener) listener;
            callback.this$0.viewModel.setNeedSaveClip(true, startTime, endTime);
            callback.this$0.prepareMediaSource();
            callback.this$0.resetUi();
            VideoEditFragment fragment = callback.this$0;
            TextStickerLayout sectionEditView = fragment.stickerView;
            if (sectionEditView != null) {
                VideoEditViewModel viewModel = fragment.viewModel;
                // Reads the clip bounds after setNeedSaveClip has run. For example, clipStart 2000
                // and clipEnd 9000 give a duration of 7000.
                sectionEditView.setSeekDuration(viewModel.clipEnd - viewModel.clipStart);
                callback.this$0.stickerView.getmSectionSeekLayout().setTimeRange(startTime, endTime);
            }
        }
    }
}
