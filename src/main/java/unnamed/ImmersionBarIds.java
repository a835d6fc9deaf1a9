/*
 * Exposes the immersionbar library's resource ids for its status bar and navigation bar views as
 * constants.
 */
package unnamed;

import com.gyf.immersionbar.R;

public class ImmersionBarIds {
    public static final int statusBarViewId = R.id.immersion_status_bar_view;
    public static final int navigationBarViewId = R.id.immersion_navigation_bar_view;
}
