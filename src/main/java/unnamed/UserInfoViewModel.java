/*
 * Holds the LiveData of the logged-in user and of the phone-binding result. The user value is
 * refilled on demand from UserInfoManager's stored data.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;

/**
 * The account page's user, and the phone-binding result handed back to it.
 */
public class UserInfoViewModel extends ViewModel {
    public final MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bindPhoneResult = new MutableLiveData<>();

    /** Reloads the stored user (no sign-in service is in this build to ask). */
    public void refreshUserInfo() {
        // setValue has to run on the main thread, so refreshUserInfo must be called there.
        userInfo.setValue(UserInfoManager.getInstance().toUserInfoBean());
    }
}
