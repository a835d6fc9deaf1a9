package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment$StickerCallback;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

public final class EditDoneClickListener implements View.OnClickListener {
    /**
     * Despite its name, this holds the text sticker layout.
     */
    public final TextStickerLayout fragment;

    @Override
    public final void onClick(View view) {
        TextStickerLayout.OnDoneListener doneListener = fragment.doneListener;
        if (doneListener != null) {
            VideoEditFragment$StickerCallback callback = (VideoEditFragment$StickerCallback) doneListener;
            // Stickers are saved and applied only when at least one sticker view exists. Once a
            // listener is set, the layout is hidden in every case.
            if (callback.this$0.textStickerLayout.getTextStickerViews() != null
                    && callback.this$0.textStickerLayout.getTextStickerViews().size() > 0) {
                VideoEditViewModel viewModel = callback.this$0.viewModel;
                // The flag is set before the stickers are saved.
                viewModel.hasTextStickers = true;
                viewModel.saveTextStickers();
                callback.this$0.applyTextStickers();
            }
            callback.this$0.hideTextStickerLayout();
        }
    }

    public EditDoneClickListener(TextStickerLayout view) {
        this.fragment = view;
    }
}
