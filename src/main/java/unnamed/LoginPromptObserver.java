/*
 * Watches a Boolean LiveData that signals when a login prompt is wanted. On the first true value
 * it may open the login screen, then stops the activity's result observer from receiving further
 * events.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.login.LoginActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class LoginPromptObserver implements Observer {
    public final MainActivity mainActivity;

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.mainActivity;
        // A null value would throw when unboxed in the check below.
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(mainActivity);
        BuglyLog.d(MainActivity.TAG, "promptLoginEvent : " + bool);
        if (bool.booleanValue()) {
            SettingItem value = mainActivity.appConfigViewModel.appConfigLiveData.getValue();
            // Login opens only when the stored config is loaded, its appVersionCode matches the
            // running app's version code, and the activity's flag is false.
            if (value != null && value.appVersionCode == VersionUtils.getVersionCode(mainActivity) && !mainActivity.flag) {
                LoginActivity.launchLogin(mainActivity, "payLogin");
            }
            // Runs after any true value, even if login was not launched, so the observer is
            // detached only once a prompt has been requested.
            mainActivity.mainViewModel.loginPromptData.removeObserver(mainActivity.resultObserver);
        }
    }

    public LoginPromptObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
