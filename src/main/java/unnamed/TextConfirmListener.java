/*
 * Applies text confirmed in the add-text dialog to a sticker overlay. On first use it records the
 * overlay in the editor's textStickerViews and adds it to the editing fragment's toolbar layout.
 * It then sets the trimmed input as the overlay's text.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.galvonor.screenrecorder.ui.dialog.AddTextDialog;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

import java.util.ArrayList;

public final class TextConfirmListener implements AddTextDialog.TextCallback {
    public final WatermarkEditView editor;
    public final StickerView overlay;

    public TextConfirmListener(WatermarkEditView editView, StickerView stickerView) {
        editor = editView;
        overlay = stickerView;
    }

    @Override
    public final void onTextInput(TextView paramTextView) {
        WatermarkEditView editor = this.editor;
        StickerView overlay = this.overlay;
        // Without an addWatermarkListener nothing happens, not even the text update.
        if (editor.addWatermarkListener == null) return;
        if (editor.textStickerViews == null)
            editor.textStickerViews = new ArrayList<>();
        // The contains check stops the same overlay from being listed or added to the layout twice
        // when its text is edited again.
        if (!editor.textStickerViews.contains(overlay)) {
            editor.textStickerViews.add(overlay);
            ((VideoEditFragment.WatermarkListener)editor.addWatermarkListener).fragment.binding.toolbarLayout.addView(overlay);
        }
        String str = paramTextView.getText().toString().trim();
        // Blank input keeps the current text; for example, "  " trims to "", so getmText() is set
        // back unchanged.
        if (TextUtils.isEmpty(str))
            str = overlay.getmText();
        overlay.setText(str);
    }
}
