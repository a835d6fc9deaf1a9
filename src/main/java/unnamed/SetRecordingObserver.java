/*
 * Copies each Boolean it receives into the settings view model's second toggle, so that switch
 * follows a live state rather than a stored setting.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.set.SetFragment;

/**
 * Shows on the second toggle whether the floating camera is on screen; CameraToggleClickListener
 * reads the same value to start or stop it.
 */
public final class SetRecordingObserver implements Observer<Boolean> {
    public final SetFragment fragment;

    public SetRecordingObserver(SetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean showing) {
        // setValue updates at once and must run on the main thread, where LiveData calls
        // onChanged.
        fragment.viewModel.secondChecked.setValue(showing);
    }
}
