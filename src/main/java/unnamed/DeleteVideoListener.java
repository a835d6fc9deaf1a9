/*
 * Hands the playing video's path to the player's state holder, which asks for confirmation using
 * the fragment's context.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;

/**
 * Asks before deleting the playing video; once it is deleted, VideoPlayerChangedObserver leaves
 * the player.
 */
public final class DeleteVideoListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;

    public DeleteVideoListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // requireContext throws when the fragment is not attached, so the click must come while
        // the fragment is shown.
        fragment.playerStateHolder.confirmDelete(fragment.requireContext(), fragment.videoPath);
    }
}
