/*
 * Click listener that stops its ToolCaseService through stopSelf on any click, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.ToolCaseService;

public final  class StopServiceClickListener implements View.OnClickListener {
    public final ToolCaseService service;

    @Override
    public final void onClick(View it) {
        this.service.stopSelf();
    }

    public StopServiceClickListener(ToolCaseService service) {
        this.service = service;
    }
}
