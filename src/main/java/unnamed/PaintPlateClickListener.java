/*
 * Switches paintLayout between VISIBLE and GONE on each tap; with GONE the panel gives up its
 * layout space. A panel that is INVISIBLE counts as hidden and becomes VISIBLE.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.PaintService;

/**
 * Palette button of the paint toolbar: shows or hides the panel with the colours and the stroke
 * width.
 */
public final class PaintPlateClickListener implements View.OnClickListener {
    public final PaintService service;

    public PaintPlateClickListener(PaintService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        View panel = service.paintLayout;
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
