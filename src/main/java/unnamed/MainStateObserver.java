/*
 * Observer of the app config that sets the visibility of the toolbar's help and feedback items. A
 * missing config, missing switch or missing item leaves the toolbar unchanged.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.record.RecordFragment;

/**
 * Applies the remote config's hides switch to the Record page's toolbar, as the other pages do:
 * "titleTeamAndHelp" hides the help and feedback items, otherwise hidden items are shown again.
 */
public final class MainStateObserver implements Observer {
    public final RecordFragment fragment;

    public MainStateObserver(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AppConfigEntity config = (AppConfigEntity) value;
        // A null config or switch returns early, so items stay however they were last set.
        if (config == null || config.getHidesSwitch() == null) {
            return;
        }
        View help = fragment.binding4.toolbarBinding.toolbar.findViewById(R.id.issue);
        View feedback = fragment.binding4.toolbarBinding.toolbar.findViewById(R.id.setting_feedback);
        // Both items must be found in the toolbar, or neither is changed.
        if (help == null || feedback == null) {
            return;
        }
        // Both items always get the same visibility.
        int visibility = config.getHidesSwitch().contains("titleTeamAndHelp") ? View.GONE : View.VISIBLE;
        help.setVisibility(visibility);
        feedback.setVisibility(visibility);
    }
}
