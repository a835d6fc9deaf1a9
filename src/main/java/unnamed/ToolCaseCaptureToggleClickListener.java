/*
 * Click handler for the tool-case window that flips the isShowOverCapture flag of the current
 * settings and hands the changed object to the app config view model.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.libbase.BaseService;
import com.galvonor.screenrecorder.service.ToolCaseService;

public final class ToolCaseCaptureToggleClickListener implements View.OnClickListener {
    public final ToolCaseService service;

    public ToolCaseCaptureToggleClickListener(ToolCaseService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        // The field is read through its BaseService type, and appConfigViewModel is reached from
        // there. A null service throws NullPointerException on the next line.
        BaseService service = this.service;
        // A null value means no settings have loaded yet, so the click is ignored.
        SettingItem settingItem = service.appConfigViewModel.liveData.getValue();
        if (settingItem == null) {
            return;
        }
        // Flips the flag on the current object and sends it back through updateSetting.
        settingItem.isShowOverCapture = !settingItem.isShowOverCapture;
        service.appConfigViewModel.updateSetting(settingItem);
    }
}
