/*
 * Reacts to the checkbox in the tool case overlay. It saves the choice through appConfigViewModel
 * and records it on the shared ShareViewModel. It then either starts PaintService or posts the
 * hide and stop events on ShareViewModel's LiveData.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.galvonor.screenrecorder.bridge.ShareViewModel;
import com.galvonor.screenrecorder.service.PaintService;
import com.galvonor.screenrecorder.service.ToolCaseService;

/**
 * Paint toggle of the tool case: switches the floating brush on or off, as the Set page toggle
 * does. A null config (settings not loaded) is not saved.
 */
public final class PaintToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ToolCaseService service;
    public final SettingItem config;

    public PaintToggleListener(ToolCaseService service, SettingItem config) {
        this.service = service;
        this.config = config;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The SettingItem is changed in place and passed back, so every holder of that same object
        // sees the new flag.
        if (config != null) {
            config.isPaintCheck = isChecked;
            service.appConfigViewModel.updateAppConfig(config);
        }
        ShareViewModel shareViewModel = service.shareViewModel;
        shareViewModel.paintEnabled = isChecked;
        if (isChecked) {
            // Under Android's Service rules, starting a service that is already running delivers
            // another start command, not a second instance.
            service.startService(new Intent(service, PaintService.class));
        } else {
            shareViewModel.paintShowEvent.postValue(Boolean.FALSE);
            shareViewModel.paintStopEvent.postValue(Boolean.TRUE);
        }
    }
}
