/*
 * Handles a click on one swatch of the image editor's color panel. It moves the adapter's
 * selection to this position, parses the swatch's color string and sets it as the paint-mode
 * stroke color, then refreshes the draw style.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.galvonor.screenrecorder.bean.ColorBean;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

public final class ColorClickListener implements View.OnClickListener {
    public final ImageEditFragment.ColorPanelAdapter adapter;
    public final int position;
    public final ColorBean colorBean;

    public ColorClickListener(ImageEditFragment.ColorPanelAdapter colorPanelAdapter, int i, ColorBean colorBean) {
        this.adapter = colorPanelAdapter;
        this.position = i;
        this.colorBean = colorBean;
    }

    @Override
    public final void onClick(View view) {
        ImageEditFragment.ColorPanelAdapter colorPanelAdapter = this.adapter;
        int i = this.position;
        ColorBean colorBean = this.colorBean;
        colorPanelAdapter.selectedPosition = i;
        // Rebinds every row, so the previously selected swatch loses its highlight as well.
        colorPanelAdapter.notifyDataSetChanged();
        ImageEditFragment imageEditFragment = colorPanelAdapter.fragment;
        // Color.parseColor throws IllegalArgumentException for an unrecognised string; the
        // selection has already moved by then, but the stroke color stays unchanged.
        int parseColor = Color.parseColor(colorBean.colorDes);
        imageEditFragment.paintModeView.setPaintStrokeColor(parseColor);
        imageEditFragment.updateDrawStyle();
    }
}
