/*
 * Reads notTipsCheck from the service on every click instead of keeping its own reference, so it
 * always flips whichever checkbox the service holds at that moment; a null checkbox there would
 * throw.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.galvonor.screenrecorder.service.JoinVipDialogService;

/**
 * A click on the "don't show again" text flips the overlay's checkbox.
 */
public final class NotTipsClickListener implements View.OnClickListener {
    public final JoinVipDialogService service;

    public NotTipsClickListener(JoinVipDialogService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        CheckBox notTipsCheck = service.notTipsCheck;
        notTipsCheck.setChecked(!notTipsCheck.isChecked());
    }
}
