/*
 * Binds the getConfig reply type, a QApiResult wrapping an AppConfigEntity, to a ServiceMethod
 * built with the given ConfigLoadCallback.
 */
package unnamed;

import com.galvonor.screenrecorder.http.QApiResult;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.MainViewModel;

/**
 * Reply of /screencorder/getConfig: a QApiResult carrying the app config.
 */
public final class ConfigRequestCallback extends ServiceMethod<QApiResult<AppConfigEntity>, AppConfigEntity> {

    public ConfigRequestCallback(MainViewModel viewModel, ConfigLoadCallback callback) {
        super(callback);
    }
}
