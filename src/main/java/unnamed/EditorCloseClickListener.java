/*
 * Hides the paint panel of the overlay service when its close button is tapped.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.PaintService;

/**
 * Close button of the colour and width panel.
 */
public final class EditorCloseClickListener implements View.OnClickListener {
    public final PaintService service;

    public EditorCloseClickListener(PaintService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // GONE hides the panel without removing it, so it can be made visible again.
        service.paintLayout.setVisibility(View.GONE);
    }
}
