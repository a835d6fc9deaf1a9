/*
 * Watermark editing panel. It inflates its layout into itself and connects the add-text,
 * add-image, close, confirm and play buttons to listeners that receive this view.
 * showTextEditDialog opens an AddTextDialog, filled in from a tracked sticker's trimmed text, and
 * puts operate callbacks on that sticker. Those callbacks reopen the dialog on edit, drop the
 * sticker from textStickerViews and notify the watermark listener on delete, and hide the other
 * stickers' help boxes on select. The sticker list is shared by reference through its getter and
 * setter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.AddTextDialog;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.Iterator;

public class WatermarkEditView extends FrameLayout {
    public static final String TAG = WatermarkEditView.class.getSimpleName();
    public int selectedIndex = 0;
    public OnAddWatermarkClickListener addWatermarkListener;
    public int stickerLimit;
    public Context context;
    /**
     * Text stickers tracked by this panel. The setter may replace this list with another one or
     * with null.
     */
    public ArrayList<StickerView> textStickerViews = new ArrayList();
    public ImageButton playButton;

    public WatermarkEditView(@NonNull Context context2) {
        super(context2, null, 0);
        this.context = context2;
        // With attachToRoot true the layout's views become children of this FrameLayout, so the
        // returned view is this view itself.
        View inflate = LayoutInflater.from(context2).inflate(R.layout.layout_galvonor_edit_add_watemark, this, true);
        inflate.findViewById(R.id.tv_add_text).setOnClickListener(new CenteredViewClickListener(this));
        inflate.findViewById(R.id.tv_add_image).setOnClickListener(new AddImageClickListener(this));
        inflate.findViewById(R.id.ib_editor_close).setOnClickListener(new WatermarkCloseClickListener(this));
        inflate.findViewById(R.id.ib_editor_yes).setOnClickListener(new WatermarkConfirmListener(this));
        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.ib_editor_play);
        // The play button is stored in a field so that code outside the constructor can reach it.
        this.playButton = imageButton;
        imageButton.setOnClickListener(new EditButtonClickListener(this));
    }

    public final void showTextEditDialog(final StickerView stickerView) {
        AddTextDialog addTextDialog = new AddTextDialog();
        ArrayList<StickerView> arrayList = this.textStickerViews;
        // The dialog is filled in only for stickers already in the list, and only when the trimmed
        // text is non-empty. For example, text "  Hi " fills in "Hi", while a new sticker opens an
        // empty dialog.
        if (arrayList != null && arrayList.contains(stickerView)) {
            String trim = stickerView.getmText().trim();
            if (!TextUtils.isEmpty(trim)) {
                addTextDialog.initialText = trim;
            }
        }
        // The confirm listener gets both this view and the sticker being edited.
        addTextDialog.textListener = new TextConfirmListener(this, stickerView);
        // These callbacks are installed every time the dialog opens for this sticker.
        stickerView.setOnStickerOperateListener(new StickerOperateListener() {

            @Override
            public void onEditClicked(StickerView stickerView) {
                BuglyLog.d(WatermarkEditView.TAG, "onEditClicked");
                // Reopening the dialog installs the callbacks on the clicked sticker again.
                WatermarkEditView.this.showTextEditDialog(stickerView);
            }

            @Override
            public void onDeleteClicked(StickerView stickerView) {
                BuglyLog.d(WatermarkEditView.TAG, "onDeleteClicked");
                // The setter may have set the list to null, so it is recreated before contains and
                // remove are used.
                if (WatermarkEditView.this.textStickerViews == null) {
                    WatermarkEditView.this.textStickerViews = new ArrayList();
                }
                // Only tracked stickers are removed and reported; deleting an untracked sticker
                // has no effect here.
                if (WatermarkEditView.this.textStickerViews.contains(stickerView)) {
                    WatermarkEditView.this.textStickerViews.remove(stickerView);
                    if (WatermarkEditView.this.addWatermarkListener != null) {
                        // This cast requires the listener to be the fragment's WatermarkListener;
                        // any other implementation throws ClassCastException.
                        VideoEditFragment.WatermarkListener watermarkListener = (VideoEditFragment.WatermarkListener) WatermarkEditView.this.addWatermarkListener;
                        watermarkListener.onStickerDeleted(stickerView);
                    }
                }
            }

            @Override
            public void onStickerSelected(StickerView selectedSticker) {
                BuglyLog.d(WatermarkEditView.TAG, "onStickerSelected");
                if (WatermarkEditView.this.textStickerViews != null) {
                    WatermarkEditView.this.textStickerViews.indexOf(stickerView);
                }
                if (WatermarkEditView.this.textStickerViews != null) {
                    Iterator it = WatermarkEditView.this.textStickerViews.iterator();
                    while (it.hasNext()) {
                        StickerView stickerView2 = (StickerView) it.next();
                        // Every tracked sticker except the selected one hides its help box, so
                        // only the selected sticker can keep its box showing.
                        if (selectedSticker != stickerView2) {
                            stickerView2.setShowHelpBox(false);
                        }
                    }
                }
            }
        });
        // The context from the constructor must be an AppCompatActivity, or this cast throws
        // before the dialog is shown.
        addTextDialog.show(((AppCompatActivity) this.context).getSupportFragmentManager(), "AddTextDialog");
    }

    public ArrayList<StickerView> getTextStickerViews() {
        return this.textStickerViews;
    }

    public void setOnAddWatemarkClickListener(OnAddWatermarkClickListener onAddWatermarkClickListener) {
        this.addWatermarkListener = onAddWatermarkClickListener;
    }

    /**
     * The list is stored by reference, so later changes the caller makes are visible here. A null
     * list skips the prefill in showTextEditDialog.
     */
    public void setTextStickerViews(ArrayList<StickerView> arrayList) {
        this.textStickerViews = arrayList;
    }

    public interface OnAddWatermarkClickListener {
    }
}
