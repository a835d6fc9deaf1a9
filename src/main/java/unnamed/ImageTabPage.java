/*
 * TabPage whose createFragment returns a new ImageFragment on every call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.galvonor.screenrecorder.ui.image.ImageFragment;

/**
 * The "my images" tab: the screenshot list.
 */
public class ImageTabPage extends TabPage {
    @Override
    public Fragment createFragment() {
        return new ImageFragment();
    }
}
