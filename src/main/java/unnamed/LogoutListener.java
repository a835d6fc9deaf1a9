/*
 * Click action that dismisses the dialog, writes an empty UserInfo row with id 1 on the app's
 * serial executor and updates the fragment's view model to the logged-out state at once.
 */
package unnamed;

import android.app.Activity;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.ui.mine.MineFragment;

/**
 * Positive button of the Mine page's logout dialog: closes the dialog, resets the stored account
 * as the About page's logout does, and shows the page logged out.
 */
public final class LogoutListener implements Action2 {
    public final MineFragment fragment;
    public final ActionResult dialog;
    public final Activity activity;

    public LogoutListener(MineFragment fragment, ActionResult dialog, Activity activity) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        dialog.dismiss();
        App app = (App) activity.getApplication();
        // The database write runs on the serial executor, off the calling thread; the LiveData
        // updates below do not wait for it.
        app.helper.serialExecutor.execute(() -> app.getDatabase().getUserInfoDao().insert(new UserInfo(1, null, null)));
        // setValue requires the main thread, where dialog button callbacks arrive.
        fragment.viewModel.userInfo.setValue(null);
        fragment.viewModel.isLoggedIn.setValue(Boolean.FALSE);
        return null;
    }
}
