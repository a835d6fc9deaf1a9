/*
 * Runnable that, when run, asks FloatMenuService to start through startIfAllowed for the
 * CaptureService it was built with.
 */
package unnamed;

import com.galvonor.screenrecorder.service.CaptureService;
import com.galvonor.screenrecorder.service.FloatMenuService;

public  final  class ShowFloatMenuTask implements Runnable {
    public final CaptureService captureService;

    @Override
    public final void run() {
        CaptureService service = this.captureService;
        String tag = CaptureService.TAG;
        FloatMenuService.startIfAllowed(service);
    }

    public ShowFloatMenuTask(CaptureService captureService) {
        this.captureService = captureService;
    }
}
