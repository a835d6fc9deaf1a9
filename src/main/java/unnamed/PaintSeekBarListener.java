/*
 * Links a SeekBar to PaintService. Every progress step, whether from the user or from code, sets
 * the stroke width on paintModeView, and applyPaintStyle then refreshes the style.
 */
package unnamed;

import android.widget.SeekBar;

import com.galvonor.screenrecorder.service.PaintService;
import com.tencent.mmkv.MMKV;

/**
 * Stroke width slider: the preview and the doodle view follow it, and the width is kept for the
 * next start once the finger lifts.
 */
public final class PaintSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PaintService service;

    public PaintSeekBarListener(PaintService service) {
        this.service = service;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        service.paintModeView.setPaintStrokeWidth(progress);
        service.applyPaintStyle();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Writing here instead of in onProgressChanged stores the key paint_size once per drag
        // rather than once per step.
        MMKV.defaultMMKV().encode("paint_size", seekBar.getProgress());
    }
}
