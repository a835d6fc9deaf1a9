/*
 * Sets the image editor's brush size from a seek bar. Every progress change updates the paint
 * view's stroke width and refreshes the draw style; a popup shows above the paint layout while the
 * thumb is dragged and is dismissed when it is released.
 */
package unnamed;

import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

public class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final ImageEditFragment fragment;

	public EditSeekBarListener(ImageEditFragment fragment) {this.fragment = fragment;}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// 画笔的大小
		fragment.paintModeView.setPaintStrokeWidth(progress);

		// 更新配置
		fragment.updateDrawStyle();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (fragment.strokeWidthPopup != null && !fragment.strokeWidthPopup.isShowing()) {
			// 如果菜单的大小没有获取到，则测量大小
			if (fragment.popupView.getMeasuredHeight() == 0) {
				// measure(0, 0) uses unspecified specs, which gives the popup view its natural
				// height before it is first shown.
				fragment.popupView.measure(0, 0);
			}

			// 将弹窗显示在内容布局上方
			int[] location = new int[2];
			fragment.binding.paintLayout.root.getLocationOnScreen(location);
			// The popup's bottom edge meets the layout's top; for example, a top of 1200 and a
			// popup height of 150 give y 1050.
			fragment.strokeWidthPopup.showAtLocation(fragment.binding.paintLayout.root, Gravity.NO_GRAVITY, 0, location[1] - fragment.popupView.getMeasuredHeight());
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (fragment.strokeWidthPopup != null && fragment.strokeWidthPopup.isShowing()) {
			fragment.strokeWidthPopup.dismiss();
		}
	}
}
