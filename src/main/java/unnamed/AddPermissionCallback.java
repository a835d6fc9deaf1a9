/*
 * Callback that shows a toast with the add-permission string from the held App.
 */
package unnamed;

import android.app.Application;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;

import java.util.List;

public final class AddPermissionCallback implements ValueCallback {

    public final App app;

    public AddPermissionCallback(App app) {
        this.app = app;
    }

    @Override
    public final void accept(Object obj) {
        Application app = this.app;
        // The value must be a List or null, or the cast throws; its contents never change the
        // message.
        List list = (List) obj;
        ToastUtil.show(app, app.getString(R.string.galvonor_add_permission));
    }
}
