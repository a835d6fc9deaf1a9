/*
 * An observer on a shared string LiveData that opens the video edit fragment in MainActivity for
 * each non-empty path it receives.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

import java.util.Objects;

public final class VideoEditNavigationObserver implements Observer {
    public final MainActivity activity;

    public VideoEditNavigationObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        String str = (String) obj;
        // A null activity throws here, before the value is looked at.
        Objects.requireNonNull(mainActivity);
        if (!TextUtils.isEmpty(str)) {
            // The pending path is cleared first, so a later delivery sees an empty string, which
            // the check above ignores.
            mainActivity.shareViewModel.stringLiveDataConst.setValue("");
            // The target is chosen by VideoEditFragment's simple class name, which
            // navigateToFragment receives together with the path.
            mainActivity.navigateToFragment(VideoEditFragment.class.getSimpleName(), str);
        }
    }
}
