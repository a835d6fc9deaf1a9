/*
 * Passed to VideoPlayer as its VideoSizeCallback, carrying the VideoPreviewFragment that the size
 * callback works with.
 */
package unnamed;

import com.galvonor.screenrecorder.media.VideoPlayer;
import com.galvonor.screenrecorder.ui.preview.VideoPreviewFragment;

/**
 * Lets the preview's player apply the editor's rotation once the video size is known.
 */
public final class PreviewSizeCallback implements VideoPlayer.VideoSizeCallback {
    public final VideoPreviewFragment fragment;

    public PreviewSizeCallback(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }
}
