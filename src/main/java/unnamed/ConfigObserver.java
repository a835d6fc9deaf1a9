/*
 * Observes the settings LiveData for App and passes each non-null SettingItem to
 * applyVideoSettings, so every later change of a setting is applied as well.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;

/**
 * Applies each saved recording setting to the recorder's configuration.
 */
public final class ConfigObserver implements Observer {
    public final App app;

    public ConfigObserver(App app) {
        this.app = app;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingItem settingItem = (SettingItem) obj;
        // Nothing is applied until the settings row has loaded.
        if (settingItem != null) {
            app.appConfigViewModel.applyVideoSettings(settingItem);
        }
    }
}
