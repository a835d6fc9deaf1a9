/*
 * Handles the watermark editor's confirm button. Whether any text sticker exists decides both save
 * flags on the edit fragment's view model. The watermark is rendered only when stickers exist, and
 * the UI is reset in every case.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

/**
 * Confirms the watermark layer: it is drawn to the sticker image and marked for saving.
 */
public final class WatermarkConfirmListener implements View.OnClickListener {
    public final WatermarkEditView editView;

    public WatermarkConfirmListener(WatermarkEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onClick(View v) {
        if (editView.addWatermarkListener != null) {
            VideoEditFragment fragment = ((VideoEditFragment.WatermarkListener) editView.addWatermarkListener).fragment;
            boolean hasStickers = !editView.textStickerViews.isEmpty();
            // Both flags always get the same value, so confirming with no stickers clears them and
            // nothing is marked for mixing or saving.
            fragment.viewModel.needSaveMix = fragment.viewModel.needSaveSticker = hasStickers;
            if (hasStickers) {
                fragment.computeWatermark();
            }
            // resetUi runs last, after any computeWatermark call, whether or not stickers exist.
            fragment.resetUi();
        }
    }
}
