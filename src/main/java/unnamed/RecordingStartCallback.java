/*
 * Callback for the paint toolbar's permission result that asks the application to capture the
 * screen.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.service.PaintService;

/**
 * With the permissions granted, the capture button of the paint toolbar takes a screenshot, doodle
 * included.
 */
public final class RecordingStartCallback implements ValueCallback {
    public final PaintService service;

    public RecordingStartCallback(PaintService service) {
        this.service = service;
    }

    /**
     * The argument is ignored; each call asks the App for a capture with true.
     */
    @Override
    public final void accept(Object obj) {
        ((App) service.getApplication()).requestCapture(true);
    }
}
