/*
 * Each run inserts new UserInfo(1, null, null) through the user-info DAO. It reaches that DAO via
 * the view model's Application, which must be an App for the cast to succeed.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.ui.about.AboutViewModel;

public final class AboutRunnable implements Runnable {

    public final AboutViewModel viewModel;

    public AboutRunnable(AboutViewModel aboutViewModel) {
        this.viewModel = aboutViewModel;
    }

    @Override
    public final void run() {
        ((App) this.viewModel.getApplication()).getDatabase().getUserInfoDao().insert(new UserInfo(1,null,null));
    }
}
