/*
 * Applies the service's chosen paint style to the overlay doodle view as soon as that view reports
 * it is ready.
 */
package unnamed;

import com.galvonor.screenrecorder.service.PaintService;

/**
 * Once the overlay's doodle view is laid out, it takes the chosen stroke colour and width.
 */
public final class DrawCallback implements DoodleView.Listener {
    public final PaintService service;

    public DrawCallback(PaintService service) {
        this.service = service;
    }

    @Override
    public void onReady(DoodleView doodleView) {
        // DoodleView sends this once, on its first non-zero size.
        service.applyPaintStyle();
    }
}
