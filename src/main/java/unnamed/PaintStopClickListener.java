package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.PaintService;

public final class PaintStopClickListener implements View.OnClickListener {
    public final PaintService service;

    public PaintStopClickListener(PaintService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        PaintService service = this.service;
        // Posts true to paintState before stopSelf, so observers are signalled as the service
        // stops.
        service.shareViewModel.paintState.postValue(true);
        service.stopSelf();
    }
}
