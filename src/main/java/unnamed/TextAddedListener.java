/*
 * Handles text entered in the add-text dialog for one sticker. On first use it registers the
 * sticker with its TextStickerLayout and puts it into the video editor's controls layout. It then
 * gives the sticker the text and reports its position to the layout.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.galvonor.screenrecorder.ui.dialog.AddTextDialog;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TextAddedListener implements AddTextDialog.TextCallback {
    public final TextStickerLayout host;
    public final StickerView sticker;

    @Override
    public final void onTextInput(TextView textView) {
        TextStickerLayout textStickerLayout = this.host;
        StickerView stickerView = sticker;
        // Nothing happens while the host has no listener; the sticker list is created lazily on
        // first use.
        if (textStickerLayout.listener != null) {
            if (textStickerLayout.textStickerViews == null) {
                textStickerLayout.textStickerViews = new CopyOnWriteArrayList<>();
            }
            if (!textStickerLayout.textStickerViews.contains(stickerView)) {
                textStickerLayout.textStickerViews.add(stickerView);
                VideoEditFragment.TimelineListener timelineListener = (VideoEditFragment.TimelineListener) textStickerLayout.listener;
                Objects.requireNonNull(timelineListener);
                // A failed addView is only logged, and the sticker stays in the list.
                try {
                    timelineListener.fragment.binding.controlsLayout.addView(stickerView);
                } catch (Exception e) {
                    String tag = VideoEditFragment.TAG;
                    LogUtils.logError(e, LogUtils.builder("onTextAdded : "), tag);
                }
                textStickerLayout.hideOtherHelpBoxes(stickerView);
            }
            String str = textView.getText().toString().trim();
            // Blank or whitespace-only input keeps the sticker's current text.
            if (TextUtils.isEmpty(str)) {
                str = stickerView.getmText();
            }
            // indexOf is zero-based, so the first sticker is reported as 1.
            textStickerLayout.startSeek3(textStickerLayout.textStickerViews.indexOf(stickerView) + 1, str);
            stickerView.setText(str);
        }
    }

    public TextAddedListener(TextStickerLayout host, StickerView sticker) {
        this.host = host;
        this.sticker = sticker;
    }
}
