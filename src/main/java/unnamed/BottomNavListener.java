/*
 * Turns bottom navigation taps into page changes for MainActivity. Four items post a page number
 * to the shared view model's pageIndexData through postValue, so observers see the change later on
 * the main thread rather than during the tap. The video item calls showBottomNavigation on the
 * activity instead, and unknown ids do nothing.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.en.R;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;

    public BottomNavListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity = this.mainActivity;
        // Page numbers are image 1, tool 2, discover 3 and set 4; video goes through showBottomNavigation
        // instead of posting a number.
        switch (menuItem.getItemId()) {
            case R.id.navigation_discover:
                mainActivity.shareViewModel.pageIndexData.postValue(3);
                break;
            case R.id.navigation_image:
                mainActivity.shareViewModel.pageIndexData.postValue(1);
                break;
            case R.id.navigation_set:
                mainActivity.shareViewModel.pageIndexData.postValue(4);
                break;
            case R.id.navigation_tool:
                mainActivity.shareViewModel.pageIndexData.postValue(2);
                break;
            case R.id.navigation_video:
                mainActivity.showBottomNavigation();
                break;
            default:
                break;
        }
        // Returning false tells BottomNavigationView not to show the tapped item as selected, so
        // this listener never moves the highlight itself.
        return false;
    }
}
