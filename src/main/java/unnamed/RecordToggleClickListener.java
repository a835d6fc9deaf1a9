/*
 * Flips isPaintCheck on the current SettingItem when the floating paint toggle is clicked. Turning
 * it on needs overlay permission: the setting is saved, PaintService is started and the shared
 * paintEnabled flag is set, and without permission an overlay permission request with code 116 is
 * made instead. Turning it off saves the setting, clears paintEnabled and posts events to hide and
 * stop painting.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galvonor.screenrecorder.bridge.ShareViewModel;
import com.galvonor.screenrecorder.service.PaintService;
import com.galvonor.screenrecorder.ui.set.SetFragment;

/**
 * 切换悬浮画笔开关的点击事件
 */
public final class RecordToggleClickListener implements View.OnClickListener {
    public final SetFragment fragment;

    public RecordToggleClickListener(SetFragment setFragment) {
        fragment = setFragment;
    }

    @Override
    public final void onClick(View paramView) {
        SetFragment setFragment = fragment;
        SettingItem value = setFragment.appConfigViewModel.settingItemLiveData.getValue();
        // When no setting value is loaded yet, the click is ignored entirely.
        if (value != null) {
            if (!value.isPaintCheck) {
                if (PermissionUtils.canDrawOverlays(setFragment.hostActivity)) {
                    value.isPaintCheck = true;
                    setFragment.appConfigViewModel.saveSetting(value);
                    Intent localIntent = new Intent(setFragment.hostActivity, PaintService.class);
                    setFragment.hostActivity.startService(localIntent);
                    ShareViewModel shareViewModel = setFragment.shareViewModel;
                    shareViewModel.paintEnabled = true;
                    return;
                }
                // Without overlay permission, isPaintCheck stays false and nothing is saved or
                // started.
                PermissionUtils.requestOverlayPermission(116, setFragment.hostActivity);
                return;
            }
            value.isPaintCheck = false;
            setFragment.appConfigViewModel.saveSetting(value);
            ShareViewModel shareViewModel = setFragment.shareViewModel;
            shareViewModel.paintEnabled = false;
            // Both events are posted rather than set, so observers receive false on paintShowEvent
            // and true on paintStopEvent on the main thread after this click returns.
            shareViewModel.paintShowEvent.postValue(Boolean.FALSE);
            setFragment.shareViewModel.paintStopEvent.postValue(Boolean.TRUE);
        }
    }
}
