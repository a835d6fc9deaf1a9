/*
 * Updates MainActivity's chrome on every navigation destination change: the bottom nav view, the
 * status-bar font colour, and the background and visibility of the status-bar view. Each
 * destination id is matched against fixed id groups in three independent checks. Each check writes
 * through the activity's binding or its ImmersionBar helper, so the activity must have both ready
 * before navigation starts.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.en.R;
import com.gyf.immersionbar.ImmersionBar;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        MainActivity activity = this.activity;
        int id = navDestination.getId();
        // The bottom bar shows only on mainFragment and compressVideoDialog. Its visibility is set
        // only when it differs from the current state.
        if (id != R.id.mainFragment && id != R.id.compressVideoDialog) {
            if (activity.binding.navView.getVisibility() == View.VISIBLE) {
                activity.binding.navView.setVisibility(View.GONE);
            }
        } else if (activity.binding.navView.getVisibility() != View.VISIBLE) {
            activity.binding.navView.setVisibility(View.VISIBLE);
        }
        // Editing screens get light text on color_0B0B0B. Image and media selection, about and
        // settings get dark text on color_white. Every other destination gets light text on
        // color_e42628.
        if (id != R.id.videoEditFragment && id != R.id.imageEditFragment && id != R.id.audioListFragment
                && id != R.id.videoEditFinishFragment) {
            if (id != R.id.imageSelectFragment && id != R.id.mediaSelectorFragment && id != R.id.aboutFragment
                    && id != R.id.setFragment) {
                ImmersionBar statusBarStyler = activity.bottomBarHelper;
                // ImmersionBar applies the styling only in init, so init must follow each
                // statusBarDarkFont call.
                statusBarStyler.statusBarDarkFont(false, 0.2F);
                statusBarStyler.init();
                activity.binding.viewStatusBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_e42628));
            } else {
                ImmersionBar statusBarStyler = activity.bottomBarHelper;
                statusBarStyler.statusBarDarkFont(true, 0.2F);
                statusBarStyler.init();
                activity.binding.viewStatusBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
            }
        } else {
            ImmersionBar statusBarStyler = activity.bottomBarHelper;
            statusBarStyler.statusBarDarkFont(false, 0.2F);
            statusBarStyler.init();
            activity.binding.viewStatusBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_0B0B0B));
        }
        // The status-bar view is hidden on the player and preview screens and shown everywhere
        // else, independently of the colour chosen above.
        if (id != R.id.videoPlayerFragment && id != R.id.imagePreviewFragment && id != R.id.videoPreviewFragment) {
            activity.binding.viewStatusBar.setVisibility(View.VISIBLE);
        } else {
            activity.binding.viewStatusBar.setVisibility(View.GONE);
        }
    }
}
