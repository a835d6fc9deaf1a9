/*
 * Applies a tapped colour swatch. The adapter records the position and redraws so the highlight
 * moves, MMKV stores the position under selected_color_position, and the service's paint view
 * takes the parsed colour before applyPaintStyle refreshes the style.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.galvonor.screenrecorder.bean.ColorBean;
import com.galvonor.screenrecorder.service.PaintService;
import com.tencent.mmkv.MMKV;

/**
 * A swatch of the paint panel: it becomes the stroke colour, is highlighted and is kept for the
 * next start.
 */
public final class ColorItemClickListener implements View.OnClickListener {
    public final PaintService.ColorAdapter adapter;
    public final int position;
    public final ColorBean colorBean;

    public ColorItemClickListener(PaintService.ColorAdapter adapter, int position, ColorBean colorBean) {
        this.adapter = adapter;
        this.position = position;
        this.colorBean = colorBean;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        // Redrawing every row clears the previous highlight as well as marking this one.
        adapter.notifyDataSetChanged();
        MMKV.defaultMMKV().encode("selected_color_position", position);
        // Color.parseColor throws IllegalArgumentException on text it cannot read, and by then the
        // position has already been saved.
        adapter.service.paintModeView.setPaintStrokeColor(Color.parseColor(colorBean.colorDes));
        adapter.service.applyPaintStyle();
    }
}
