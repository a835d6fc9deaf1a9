package unnamed;

import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;

/**
 * Implements MediaSelectorCallback and keeps only the fragment it was built for.
 */
public class MediaSelectorHolder implements MediaSelectorCallback {
    public final MediaSelectorFragment fragment;

    public MediaSelectorHolder(MediaSelectorFragment fragment) {
        this.fragment = fragment;
    }

}
