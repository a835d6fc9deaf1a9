/*
 * On click, creates a StickerView in the edit view's context, gives it editView.selectedIndex as
 * its width and editView.stickerLimit as its height, centers it in a RelativeLayout parent, and
 * passes it to showTextEditDialog.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public final class CenteredViewClickListener implements View.OnClickListener {
	public final WatermarkEditView editView;

	public CenteredViewClickListener(WatermarkEditView editView) {
		this.editView = editView;
	}

	@Override
	public final void onClick(View v) {
		WatermarkEditView editView = this.editView;
		StickerView stkView = new StickerView(editView.context, 1, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(editView.selectedIndex, editView.stickerLimit);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		stkView.setLayoutParams(params);
		editView.showTextEditDialog(stkView);
	}
}
