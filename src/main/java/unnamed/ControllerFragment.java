/*
 * Fragment that passes its lifecycle events (activity created, configuration change, resume,
 * destroy) to an ImmersionDelegate that other code stores in its public controller field. Every
 * callback does nothing while controller is null.
 */
package unnamed;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class ControllerFragment extends Fragment {

    public ImmersionDelegate controller;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (controller != null) {
            // The configuration is fetched here but the result is not used.
            getResources().getConfiguration();
            BarController bar = controller.bar;
            if (bar != null && bar.initialized) {
                // Throws NullPointerException if a bar that is marked initialized has no owner.
                Objects.requireNonNull(bar.owner);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (controller != null) controller.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Clearing the field after the delegate's onDestroy means any later callback on this
            // fragment skips the delegate and no longer references it.
            controller.onDestroy();
            controller = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (controller != null) controller.onResume();
    }

}
