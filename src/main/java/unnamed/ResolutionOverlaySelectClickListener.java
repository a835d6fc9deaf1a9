/*
 * Handles a click in the resolution overlay shown by JoinVipDialogService. It reads the selected
 * row from the service's adapter and writes the matching label into the app config and the
 * recorder height. It then removes the dialog, and in some branches toggles recording and stops
 * the service, depending on LayoutParamsFactory.checkResolution and shareViewModel.notTipsChecked.
 * Last, it copies the not-tips checkbox into the free-use data. All state lives on the service;
 * the listener keeps only the service reference.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.tencent.bugly.crashreport.BuglyLog;

public final class ResolutionOverlaySelectClickListener implements View.OnClickListener {
    public final JoinVipDialogService service;

    @Override
    public final void onClick(View view) {
        JoinVipDialogService joinVipDialogService = this.service;
        int position = joinVipDialogService.adapter.selectedPosition;
        // -1 means nothing is selected. Only a toast is shown, and nothing is saved or closed.
        if (position == -1) {
            ToastUtil.show(joinVipDialogService, joinVipDialogService.getResources().getString(R.string.galvonor_dialog_select_resolution_null));
        } else {
            String[] resolutions = joinVipDialogService.resolutions;
            // An out-of-range position skips saving and closing, but the checkbox state is still
            // recorded below.
            if (resolutions.length > position) {
                // checkResolution receives the service as context and the chosen label. It runs
                // before the config is edited, and its boolean alone picks the dialog branch
                // further down.
                boolean resolutionChecked = LayoutParamsFactory.checkResolution(joinVipDialogService, resolutions[position]);
                // getValue() may return null before a config has been posted. In that case the
                // label and height stay untouched, but the dialog branch below still runs.
                SettingItem appConfig2 = joinVipDialogService.appConfigViewModel.appConfig.getValue();
                if (appConfig2 != null) {
                    // This reads the same adapter field as position, which has already been
                    // checked to be non-negative and below resolutions.length.
                    int selected = joinVipDialogService.adapter.selectedPosition;
                    // Positions 0 to 3 map to 1080p, 720p, 540p and 480p. Any other position keeps
                    // the stored value. The field named videoResolution holds this resolution string.
                    if (selected != 0) {
                        if (selected != 1) {
                            if (selected != 2) {
                                if (selected == 3) {
                                    appConfig2.videoResolution = "480p";
                                }
                            } else {
                                appConfig2.videoResolution = "540p";
                            }
                        } else {
                            appConfig2.videoResolution = "720p";
                        }
                    } else {
                        appConfig2.videoResolution = "1080p";
                    }
                    // Stripping "p" leaves the number, for example "720p" gives 720. A stored
                    // value that is not digits plus "p" throws NumberFormatException.
                    ScreenRecordManager.INSTANCE.getConfig().height = Integer.parseInt(appConfig2.videoResolution.replace("p", ""));
                    // The object edited in place is passed back, so the config is persisted only
                    // after both the label and the recorder height are set.
                    joinVipDialogService.appConfigViewModel.updateAppConfig(appConfig2);
                }
                if (resolutionChecked) {
                    // With VIP, recording is toggled and the service stops. Without, only the
                    // dialog is removed.
                    if (joinVipDialogService.shareViewModel.notTipsChecked) {
                        joinVipDialogService.removeDialogView(joinVipDialogService.dialogView);
                        ((App) App.appContext).toggleRecording();
                        joinVipDialogService.stopSelf();
                    } else {
                        joinVipDialogService.removeDialogView(joinVipDialogService.dialogView);
                        if (joinVipDialogService.shareViewModel.notTipsChecked) {
                            ((App) App.appContext).toggleRecording();
                            joinVipDialogService.stopSelf();
                        }
                    }
                } else {
                    // A failed resolution check always removes the dialog, toggles recording and
                    // stops the service.
                    joinVipDialogService.removeDialogView(joinVipDialogService.dialogView);
                    ((App) App.appContext).toggleRecording();
                    joinVipDialogService.stopSelf();
                }
            }
            // This part runs for any selected row, whether or not its resolution was applied
            // above.
            boolean checked = joinVipDialogService.notTipsCheck.isChecked();
            FreeUseData value = joinVipDialogService.appConfigViewModel.freeUseData.getValue();
            // Only a checked box is written. Unchecking never clears a stored true.
            if (value != null && checked) {
                value.isCheckNotTips = checked;
                joinVipDialogService.appConfigViewModel.updateFreeUseData(value);
            }
            BuglyLog.d(JoinVipDialogService.TAG, "cbNotTipsCheck : " + checked);
        }
    }

    /**
     * The service owns the adapter, the view models, the checkbox and the dialog view that this
     * listener reads on every click.
     */
    public ResolutionOverlaySelectClickListener(JoinVipDialogService joinVipDialogService) {
        this.service = joinVipDialogService;
    }
}
