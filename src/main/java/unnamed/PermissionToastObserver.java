/*
 * Ignores the permissions argument. It looks up galvonor_add_permission through the view model's
 * Application and shows that string with ToastUtil, so no Activity context is needed.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.galvonor.screenrecorder.en.R;

/**
 * Without storage access nothing can be listed: tells the user to grant it.
 */
public final class PermissionToastObserver implements ValueCallback {
    public final AndroidViewModel viewModel;

    public PermissionToastObserver(AndroidViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object permissions) {
        Application application = viewModel.getApplication();
        ToastUtil.show(application, application.getString(R.string.galvonor_add_permission));
    }
}
