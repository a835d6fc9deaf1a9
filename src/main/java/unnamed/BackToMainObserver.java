/*
 * Observes a Boolean LiveData for the main activity. On true it returns the navigation stack to
 * the main fragment and then shows the bottom navigation or skips it, depending on the package
 * name. It then sets the trigger back to false.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.en.R;

import java.util.Objects;

public final class BackToMainObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity2 = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(activity2);
        // A false value does nothing, so resetting the trigger below does not re-enter this
        // branch.
        if (bool.booleanValue()) {
            // The false argument keeps mainFragment itself on the stack and pops only the
            // destinations above it.
            activity2.navController.popBackStack(R.id.mainFragment, false);
            // For the first listed package, or the second one with skipNext set, the bottom
            // navigation is not shown. skipNext is consumed once.
            if (activity2.getPackageName().equals("com.ym.screenrecorder") || (activity2.getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder") && activity2.shareViewModel.skipNext)) {
                activity2.shareViewModel.skipNext = false;
            } else {
                activity2.showBottomNavigation();
            }
            // Resetting to false makes each true value act only once.
            activity2.shareViewModel.boolLiveDataBreak.setValue(false);
        }
    }

    public BackToMainObserver(MainActivity activity2) {
        this.activity = activity2;
    }
}
