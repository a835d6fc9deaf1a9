/*
 * Keeps the video preview fragment as a size callback; it overrides nothing, so the interface's
 * own methods apply.
 */
package unnamed;

import com.galvonor.screenrecorder.media.VideoPlayer;
import com.galvonor.screenrecorder.ui.preview.VideoPreviewFragment;

public final class PreviewVideoSizeCallback implements VideoPlayer.VideoSizeCallback {
    public final VideoPreviewFragment fragment;

    public PreviewVideoSizeCallback(VideoPreviewFragment videoPreviewFragment) {
        this.fragment = videoPreviewFragment;
    }
}
