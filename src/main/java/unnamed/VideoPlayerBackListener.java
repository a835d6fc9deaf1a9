/*
 * Back-button listener for the player screen that stops playback, unwinds navigation and then
 * opens the video editor for the same file path.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;

public final class VideoPlayerBackListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public VideoPlayerBackListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.exoPlayer.stop();
        // Popping inclusively removes videoEditFragment and everything above it, so the navigate
        // that follows leaves a single new editor entry on the stack.
        NavHostFragment.findNavController(fragment).popBackStack(R.id.videoEditFragment, true);
        NavHostFragment.findNavController(fragment).navigate(PreviewDirections.actionToVideoEdit(fragment.videoPath));
    }
}
