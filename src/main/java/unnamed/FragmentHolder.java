package unnamed;

import com.galvonor.screenrecorder.ui.image.ImageFragment;

/**
 * Holds one ImageFragment reference, fixed at construction.
 */
public final class FragmentHolder {
    public final ImageFragment fragment;

    public FragmentHolder(ImageFragment imageFragment) {
        fragment = imageFragment;
    }

}
