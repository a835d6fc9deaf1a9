/*
 * Reacts to a stored SettingItem by comparing its saved app version code with the installed one.
 * On a mismatch it logs both codes, moves the old code to lastVersionCode, stores the new one and
 * saves the item through the activity's view model. Except for two package names, it then marks
 * the activity and opens the guide screen. When the item is non-null and no early return happens,
 * the stored force-login flag, default false, is posted to the login prompt data.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.dialog.GuideActivity;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

public final class GuidePageObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        SettingItem config = (SettingItem) obj;
        if (config != null) {
            int savedVersionCode = config.appVersionCode;
            int currentVersionCode = VersionUtils.getVersionCode(activity);
            if (savedVersionCode != currentVersionCode) {
                String tag = MainActivity.TAG;
                BuglyLog.d(tag, "showGuidePage");
                BuglyLog.d(tag, "appVersionCode:" + savedVersionCode);
                BuglyLog.d(tag, "versionCodeCurrent:" + currentVersionCode);
                // These builds only store the new version and skip the guide page
                if (activity.getPackageName().equals("com.ym.screenrecorder")
                        || activity.getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")) {
                    // These builds return early, so on a version change the login prompt value is
                    // not posted.
                    config.lastVersionCode = savedVersionCode;
                    config.appVersionCode = currentVersionCode;
                    activity.appConfigViewModel.update(config);
                    return;
                }
                // The item is saved before the guide opens, so the next change for the same build
                // no longer differs and the guide opens once per version change.
                config.lastVersionCode = savedVersionCode;
                config.appVersionCode = currentVersionCode;
                activity.appConfigViewModel.update(config);
                activity.flag = true;
                activity.startActivityForResult(new Intent(activity, GuideActivity.class), 300);
            }
            activity.mainViewModel.loginPromptData.postValue(MMKV.defaultMMKV().decodeBool("is_force_login", false));
        }
    }

    public GuidePageObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
