/*
 * Opens the preview destination for the fragment's video when clicked. The path is read at click
 * time, so a path changed after construction is the one used. findNavController throws
 * IllegalStateException if the fragment is not inside a NavHostFragment.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.preview.VideoPreviewFragment;

public final class VideoPreviewClickListener implements View.OnClickListener {

    public final VideoPreviewFragment fragment;

    public VideoPreviewClickListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        VideoPreviewFragment fragment = this.fragment;
        String videoPath = fragment.videoPath;
        NavDirections directions = PreviewDirections.actionVideoPreview(videoPath);
        NavHostFragment.findNavController(fragment).navigate(directions);
    }

}
