package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;

/**
 * Sticker listener for a WatermarkEditView that reacts only to delete clicks. It logs, removes the
 * sticker from the owner's textStickerViews and, if an add-watermark listener is set, reports the
 * deletion to it. Selection and edit clicks do nothing.
 */
public class ImageDeleteListener implements StickerOperateListener {

    public final WatermarkEditView owner;

    public ImageDeleteListener(WatermarkEditView watermarkEditView) {
        this.owner = watermarkEditView;
    }

    @Override
    public void onDeleteClicked(StickerView stickerView) {
        BuglyLog.d(WatermarkEditView.TAG, "ImageOnDeleteClicked");
        // Creates the list lazily so the contains check never runs on null.
        if (owner.textStickerViews == null) {
            owner.textStickerViews = new ArrayList<>();
        }
        // A sticker that is not in the list is neither removed nor reported.
        if (owner.textStickerViews.contains(stickerView)) {
            owner.textStickerViews.remove(stickerView);
            // The listener is cast to VideoEditFragment.WatermarkListener, so any other
            // implementation would throw ClassCastException.
            WatermarkEditView.OnAddWatermarkClickListener listener = owner.addWatermarkListener;
            if (listener != null) {
                ((VideoEditFragment.WatermarkListener) listener).onStickerDeleted(stickerView);
            }
        }
    }

    @Override
    public void onStickerSelected(StickerView stickerView) {

    }

    @Override
    public void onEditClicked(StickerView stickerView) {

    }
}
