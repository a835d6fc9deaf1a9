/*
 * Watches a shared string LiveData and, for each non-empty value, opens the image editing fragment
 * with that string as its argument.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

import java.util.Objects;

public final class ImageEditNavigationObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        String str = (String) obj;
        Objects.requireNonNull(mainActivity);
        if (!TextUtils.isEmpty(str)) {
            // Resetting to "" consumes the value: observers next get "", which the empty check
            // skips, so the same path is not opened twice.
            mainActivity.shareViewModel.stringLiveDataFinal.setValue("");
            mainActivity.navigateToFragment(ImageEditFragment.class.getSimpleName(), str);
        }
    }

    public ImageEditNavigationObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
