/*
 * Works with JoinVipDialogActivity's resolution adapter and view models. It saves the chosen label
 * to the app config and the recorder height, and stores a checked not-tips box. It then either
 * swaps the recording layout for the join view or calls performAction.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

import java.util.Locale;

/**
 * "Select" in the resolution picker: stores the chosen row and starts recording. 1080p and 720p
 * are for VIP: anyone else gets the join-VIP panel of this dialog instead.
 */
public final class ResolutionSelectClickListener implements View.OnClickListener {
    public final JoinVipDialogActivity activity;

    public ResolutionSelectClickListener(JoinVipDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JoinVipDialogActivity activity = this.activity;
        int position = activity.resolutionAdapter.selectedPosition;
        // Nothing chosen yet: only a toast, the picker stays.
        if (position < 0 || position >= activity.resolutions.length) {
            ToastUtil.show(activity, activity.getString(R.string.galvonor_dialog_select_resolution_null));
            return;
        }
        // The rows read "1080P", "720P" and so on; the setting keeps "1080p".
        String resolution = activity.resolutions[position].toLowerCase(Locale.ROOT);
        SettingItem config = activity.appConfigViewModel.appConfigLiveData.getValue();
        if (config != null) {
            config.videoResolution = resolution;
            // Example: "720p" becomes "720", so the recorder height is set to 720. A label that is
            // not digits followed by "p" throws NumberFormatException here.
            ScreenRecordManager.INSTANCE.getConfig().height = Integer.parseInt(resolution.replace("p", ""));
            activity.appConfigViewModel.updateAppConfig(config);
        }
        // Only a checked box is stored; it lets later recordings start without this picker.
        FreeUseData freeUse = activity.appConfigViewModel.freeUseData.getValue();
        if (freeUse != null && activity.notTipsCheck.isChecked()) {
            freeUse.isCheckNotTips = true;
            activity.appConfigViewModel.updateFreeUseData(freeUse);
        }
        // Saving happens before this check, so a 1080p or 720p choice is already stored when
        // notTipsChecked is false and the join view replaces the recording layout. Other labels
        // fall through to performAction.
        if (!activity.shareViewModel.notTipsChecked && (resolution.contains("1080") || resolution.contains("720"))) {
            activity.recordLayout.setVisibility(View.GONE);
            activity.bindJoinView(activity.type);
            return;
        }
        activity.performAction();
    }
}
