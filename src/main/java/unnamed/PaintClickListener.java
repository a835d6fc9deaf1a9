/*
 * Click handler that clears the paint service's drawing view.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.PaintService;

public final class PaintClickListener implements View.OnClickListener {

    public final PaintService service;

    public PaintClickListener(PaintService paintService) {
        this.service = paintService;
    }

    @Override
    public final void onClick(View view) {
        DoodleView doodleView = this.service.drawView;
        // The service may not have a drawing view yet; in that case the click does nothing.
        if (doodleView != null) {
            doodleView.clear();
        }
    }
}
