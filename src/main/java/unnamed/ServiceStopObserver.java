/*
 * Stops the paint service when the observed value is true; false leaves it running.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.service.PaintService;

public final class ServiceStopObserver implements Observer {
    public final PaintService service;

    @Override
    public final void onChanged(Object obj) {
        Boolean shouldStop = (Boolean) obj;
        // Auto-unboxing, so the posted value must be a non-null Boolean.
        if (shouldStop) {
            this.service.stopSelf();
        }
    }

    public ServiceStopObserver(PaintService paintService) {
        this.service = paintService;
    }
}
