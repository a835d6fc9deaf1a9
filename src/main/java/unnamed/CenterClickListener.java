/*
 * A click handler that builds a new text sticker centered in its parent and opens the layout's
 * text edit dialog for it.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

//中心点击事件监听
public final class CenterClickListener implements View.OnClickListener {

    public final TextStickerLayout impl;

    public CenterClickListener(TextStickerLayout mView) {
        impl = mView;
    }

    @Override
    public void onClick(View v) {
        TextStickerLayout mView = impl;
        StickerView textSticker = new StickerView(mView.activity, 1, null);
        // RelativeLayout.LayoutParams takes width then height, so the sticker's width is the
        // layout's pendingIndex and its height is its selectionIndex.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                mView.pendingIndex,
                mView.selectionIndex);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textSticker.setLayoutParams(params);
        mView.showTextEditDialog(textSticker);
    }
}
