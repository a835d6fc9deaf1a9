/*
 * Handles one resolution button of the compress dialog, with the resolution fixed per listener.
 * VipManager decides between saving and previewing at once and opening the VIP prompt tagged
 * "compress".
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.dialog.CompressVideoDialog;

/**
 * A VIP compresses at once. Anyone else gets the VIP prompt of type "compress", whose free option
 * posts compressDoneEvent, on which DialogObserver compresses.
 */
public final class CompressClickListener implements View.OnClickListener {
    public final CompressVideoDialog dialog;
    public final int resolution;

    public CompressClickListener(CompressVideoDialog dialog, int resolution) {
        this.dialog = dialog;
        this.resolution = resolution;
    }

    @Override
    public final void onClick(View view) {
        if (VipManager.InstanceHolder.INSTANCE.isVip()) {
            dialog.saveAndPreview(resolution);
        } else {
            JoinVipDialogService.start2(dialog.hostActivity, "compress");
        }
    }
}
