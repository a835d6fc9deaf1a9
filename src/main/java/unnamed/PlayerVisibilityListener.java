/*
 * Shared stateless listener whose visibility callback reads VideoPreviewFragment.DEFAULT_VALUE
 * into a local and takes no other action with the visibility value.
 */
package unnamed;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.galvonor.screenrecorder.ui.preview.VideoPreviewFragment;

public final class PlayerVisibilityListener implements PlayerControlView.VisibilityListener {
    public static final PlayerVisibilityListener INSTANCE = new PlayerVisibilityListener();

    @Override
    public final void onVisibilityChange(int i) {
        int value = VideoPreviewFragment.DEFAULT_VALUE;
    }
}
