/*
 * Handles the done tap of the text sticker layout. Through the layout's listener, which must be a
 * VideoEditFragment.TimelineListener, it saves subtitles when text stickers exist and then resets
 * the fragment's editing UI.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

public final class EditDoneClickListener implements View.OnClickListener {
    public final TextStickerLayout fragment;

    @Override
    public final void onClick(View view) {
        TextStickerLayout.TextStickerLayoutListener doneListener = fragment.listener;
        if (doneListener != null) {
            VideoEditFragment.TimelineListener callback = (VideoEditFragment.TimelineListener) doneListener;
            // Saving is flagged and computed only when at least one text sticker exists; a null
            // list counts as none.
            if (callback.fragment.stickerView.getTextStickerViews() != null
                    && callback.fragment.stickerView.getTextStickerViews().size() > 0) {
                VideoEditViewModel viewModel = callback.fragment.viewModel;
                viewModel.needSaveSubTitle = true;
                viewModel.updateChanged();
                callback.fragment.computeSubtitle();
            }
            // Runs whether or not anything was saved.
            callback.fragment.resetUi();
        }
    }

    public EditDoneClickListener(TextStickerLayout view) {
        this.fragment = view;
    }
}
