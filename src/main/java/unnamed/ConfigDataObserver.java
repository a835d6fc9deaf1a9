/*
 * Observes the remote AppConfigEntity and copies one fact from it, whether a content page config
 * is present, into the activity's menu item and the shared discoverVisible LiveData.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;

/**
 * Applies the remote config: the discover page and its bottom item show only when the config
 * carries a content page.
 */
public final class ConfigDataObserver implements Observer {
    public final MainActivity activity;

    public ConfigDataObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppConfigEntity config = (AppConfigEntity) obj;
        // A null config leaves both the menu item and the discover flag as they were.
        if (config != null) {
            boolean visible = config.getContentPageConfig() != null;
            activity.menuItem.setVisible(visible);
            // The menu item is set directly, which works because LiveData observers run on the
            // main thread; the shared flag goes through postValue.
            activity.shareViewModel.discoverVisible.postValue(visible);
        }
    }
}
