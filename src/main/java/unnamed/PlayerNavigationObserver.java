/*
 * Reacts to a string value by clearing the shared string LiveData and navigating MainActivity to
 * the video player fragment with that string; null or empty values do nothing.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;

public final class PlayerNavigationObserver implements Observer {
    public final MainActivity mainActivity;

    public PlayerNavigationObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.mainActivity;
        String str = (String) obj;
        if (!TextUtils.isEmpty(str)) {
            // Sets the shared LiveData to an empty string, a value this observer ignores, before
            // navigating.
            mainActivity.shareViewModel.stringLiveDataCatch.setValue("");
            mainActivity.navigateToFragment(VideoPlayerFragment.class.getSimpleName(), str);
        }
    }
}
