package unnamed;

import android.text.TextUtils;

import com.galvonor.screenrecorder.ui.about.AboutViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

public final class UserDataConsumer implements Consumer2 {
    public final AboutViewModel viewModel;

    public UserDataConsumer(AboutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // hasUserInfo is true only when a user exists with a non-empty name or email. postValue
        // allows calls from a background thread.
        UserInfo2 userInfo = (UserInfo2) o;
        BuglyLog.d("AboutViewModel", "获取用户数据成功");
        if (userInfo != null && (!TextUtils.isEmpty(userInfo.name) || !TextUtils.isEmpty(userInfo.email))) {
            viewModel.hasUserInfo.postValue(Boolean.TRUE);
        } else {
            viewModel.hasUserInfo.postValue(Boolean.FALSE);
        }
    }
}
