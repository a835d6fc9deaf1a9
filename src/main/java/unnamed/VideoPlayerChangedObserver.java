/*
 * An observer that pops the player fragment off the navigation back stack when it receives true.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;

/**
 * Leaves the player once the playing video has been deleted.
 */
public final class VideoPlayerChangedObserver implements Observer<Boolean> {
    public final VideoPlayerFragment fragment;

    public VideoPlayerChangedObserver(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean deleted) {
        // False and null are both ignored, so only an explicit TRUE navigates up.
        if (Boolean.TRUE.equals(deleted)) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
