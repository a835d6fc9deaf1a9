/*
 * An observer that copies each UserInfo value into the Mine fragment's view model and works out
 * the logged-in flag from it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.ui.mine.MineFragment;

/**
 * Shows the stored account on the Mine page: its name and icon, and logged in when it has a name
 * or an icon URL, as the About page tells an account.
 */
public final class UserInfoObserver implements Observer {
    public final MineFragment fragment;

    public UserInfoObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        UserInfo userInfo = (UserInfo) t;
        // setValue is used, and observers are called on the main thread, so the user and the flag
        // change together in this order.
        fragment.viewModel.userInfo.setValue(userInfo);
        // Null info gives false; otherwise a non-empty name or a non-empty icon URL is enough, so
        // an empty name with an icon URL set gives true.
        fragment.viewModel.isLoggedIn.setValue(userInfo != null && (!TextUtils.isEmpty(userInfo.name) || !TextUtils.isEmpty(userInfo.iconUrl)));
    }
}
