/*
 * Attaches one headless PermissionFragment to an activity under the tag "RxPermissions". A
 * fragment already present under that tag is reused, so repeated construction for the same
 * activity keeps a single fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.annotation.NonNull;

public class RxPermissionsHelper {

    public static final Object LOCK = new Object();
    public PermissionFragment fragment;

    public RxPermissionsHelper(@NonNull Activity activity) {
        PermissionFragment rxPermissionsFragment = (PermissionFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
        boolean isNewInstance = rxPermissionsFragment == null;
        if (isNewInstance) {
            rxPermissionsFragment = new PermissionFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // Allowing state loss lets the add succeed even when the activity has already saved
            // its state.
            fragmentManager
                    .beginTransaction()
                    .add(rxPermissionsFragment, "RxPermissions")
                    .commitAllowingStateLoss();
            // Runs the add at once, so a later lookup by tag finds this fragment instead of adding
            // a second one.
            fragmentManager.executePendingTransactions();
        }
        fragment = rxPermissionsFragment;
    }

}
