/*
 * Observer that receives a page index as an Integer and checks the matching item of the activity's
 * bottom navigation menu.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;

/**
 * Marks the bottom navigation item of the page index it receives, since a tap on an item does not
 * select it (BottomNavListener returns false).
 */
public final class IntEventObserver implements Observer {
    public final MainActivity activity;

    public IntEventObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer page = (Integer) obj;
        // Null and out-of-range indexes are ignored; with a three-item menu, 3 or -1 does nothing,
        // while 0 to 2 check an item.
        if (page != null && page >= 0 && page < activity.binding.navView.getMenu().size()) {
            activity.binding.navView.getMenu().getItem(page).setChecked(true);
        }
    }
}
