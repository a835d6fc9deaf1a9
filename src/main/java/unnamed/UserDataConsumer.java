package unnamed;

import android.text.TextUtils;

import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.ui.about.AboutViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

public final class UserDataConsumer implements Consumer2 {
    public final AboutViewModel viewModel;

    public UserDataConsumer(AboutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // hasUserInfo is true only when a user exists with a non-empty name or icon URL. postValue
        // allows calls from a background thread.
        UserInfo userInfo = (UserInfo) o;
        BuglyLog.d("AboutViewModel", "获取用户数据成功");
        if (userInfo != null && (!TextUtils.isEmpty(userInfo.name) || !TextUtils.isEmpty(userInfo.iconUrl))) {
            viewModel.hasUserInfo.postValue(Boolean.TRUE);
        } else {
            viewModel.hasUserInfo.postValue(Boolean.FALSE);
        }
    }
}
