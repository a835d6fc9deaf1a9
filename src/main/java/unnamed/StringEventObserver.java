/*
 * Observer on a String LiveData that clears the value and then navigates to the image preview with
 * a one-element path array.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.NavMainDirections.ShowImagePreviewFragment;

/**
 * Opens the image preview for a path published to previewImagePath, as the screenshot finish
 * screen asks.
 */
public final class StringEventObserver implements Observer {
    public final MainActivity activity;

    public StringEventObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Because the Observer is raw, a non-String value throws ClassCastException here.
        String path = (String) obj;
        // Cleared before navigating, so the same path does not open the preview twice.
        if (!TextUtils.isEmpty(path)) {
            // setValue notifies observers again with "", and the isEmpty check ignores it.
            activity.shareViewModel.stringLiveDataClass.setValue("");
            // The second and third arguments are fixed at "" and null.
            activity.navController.navigate(new ShowImagePreviewFragment(new String[]{path}, "", null));
        }
    }
}
