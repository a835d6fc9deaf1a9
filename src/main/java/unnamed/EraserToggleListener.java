/*
 * Click handler that flips a paint service between eraser mode and normal drawing, keeping the
 * flag, the button's selected state and the draw view in step.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.PaintService;

public final class EraserToggleListener implements View.OnClickListener {
    public final PaintService service;

    public EraserToggleListener(PaintService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // The service's paintEnabled field acts as the eraser flag here; when drawView is null,
        // only the flag and the button change.
        if (!service.paintEnabled) {
            service.paintEnabled = true;
            service.eraserButton.setSelected(true);
            if (service.drawView != null) {
                service.drawView.eraser = true;
            }
        } else {
            service.paintEnabled = false;
            service.eraserButton.setSelected(false);
            if (service.drawView != null) {
                service.drawView.eraser = false;
            }
        }
    }

}
