package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment$TrimCallback;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

public final class TrimConfirmListener implements View.OnClickListener {
    public final VideoTrimView trimView;

    public TrimConfirmListener(VideoTrimView trimView) {
        this.trimView = trimView;
    }

    @Override
    public final void onClick(View view) {
        VideoTrimView trimView = this.trimView;
        VideoTrimView.OnTrimListener listener = trimView.trimListener;
        // Nothing happens without a trim listener. A set listener is cast to
        // VideoEditFragment$TrimCallback without a check.
        if (listener != null) {
            long startTime = trimView.startTime;
            long endTime = trimView.endTime;
            VideoEditFragment$TrimCallback callback = (VideoEditFragment$TrimCallback) listener;
            // The trim is applied first so trimEnd - trimStart below reads the new range. For
            // example, 2000 to 7000 gives 5000.
            callback.this$0.viewModel.applyTrim(true, startTime, endTime);
            callback.this$0.refreshPreview();
            VideoEditFragment fragment = callback.this$0;
            SectionEditView sectionEditView = fragment.sectionEditView;
            // The section view may be absent. If so, only the trim and preview refresh happen.
            if (sectionEditView != null) {
                VideoEditViewModel viewModel = fragment.viewModel;
                sectionEditView.setDuration(viewModel.trimEnd - viewModel.trimStart);
                callback.this$0.sectionEditView.getmSectionSeekLayout().setRange(startTime, endTime);
                callback.this$0.refreshSectionViews();
            }
        }
    }
}
