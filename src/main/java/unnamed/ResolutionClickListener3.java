/*
 * Confirms the resolution chosen in the VIP dialog by saving it to the stored settings and to the
 * recorder height. It then proceeds, starts recording and closes, or does nothing, depending on
 * whether the resolution needs VIP and on the user's VIP and tip state. Finally it saves the
 * don't-show-tips checkbox when it is ticked.
 */
package unnamed;

import android.app.Application;
import android.view.View;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.bridge.ShareViewModel;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.tencent.bugly.crashreport.BuglyLog;

public final class ResolutionClickListener3 implements View.OnClickListener {

    public final JoinVipDialogActivity activity;

    public ResolutionClickListener3(JoinVipDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        JoinVipDialogActivity activity = this.activity;
        int currentPosition = activity.resolutionAdapter.selectedPosition;

        // -1 means no row is selected; returning here also skips the checkbox save and the log.
        if (currentPosition == -1) {
            ToastUtil.show(activity,
                    activity.getResources().getString(R.string.galvonor_dialog_select_resolution_null));
            return;
        }

        // An index past the end of resolutions skips the save and the action but still reaches the
        // checkbox save below.
        if (activity.resolutions.length > currentPosition) {
            String resolution = activity.resolutions[currentPosition];
            boolean requireVip = LayoutParamsFactory.checkResolution(activity, resolution);
            SettingItem value = activity.viewModel.configLiveData.getValue();
            if (value != null) {
                // Positions 0–3 map to fixed labels; other positions keep the stored label. The
                // digits become the recording height, so "720p" gives 720.
                switch (activity.resolutionAdapter.selectedPosition) {
                    case 0:
                        value.videoResolution = "1080p";
                        break;
                    case 1:
                        value.videoResolution = "720p";
                        break;
                    case 2:
                        value.videoResolution = "540p";
                        break;
                    case 3:
                        value.videoResolution = "480p";
                        break;
                }
                // parseInt needs the label to be digits followed by 'p'; any other stored label
                // throws NumberFormatException.
                ScreenRecordManager.Companion.getInstance().getConfig().height =
                        Integer.parseInt(value.videoResolution.replace("p", ""));
                activity.viewModel.saveConfig(value);
            }
            // A VIP resolution proceeds only for an active VIP. For anyone else, it starts
            // recording and closes the dialog if the don't-show-tips flag is set, and otherwise
            // leaves the dialog open.
            if (requireVip) {
                if (activity.vipState.vipActive) {
                    activity.performAction();
                } else {
                    Application application = activity.getApplication();
                    ShareViewModel shareViewModel = ((App) application).shareViewModel;
                    if (shareViewModel.notTipsChecked) {
                        ((App) App.appContext).toggleRecording();
                        activity.finish();
                    }
                }

            } else {
                activity.performAction();
            }
        }

        boolean checked = activity.notTipsCheck.isChecked();
        FreeUseData value1 = activity.viewModel.freeUseLiveData.getValue();
        // Only a ticked box is saved, so unticking never writes false back.
        if (value1 != null && checked) {
            value1.isCheckNotTips = checked;
            activity.viewModel.saveFreeUse(value1);
        }
        BuglyLog.d(
                JoinVipDialogActivity.TAG,
                "cbNotTipsCheck : " + checked);
    }

}
