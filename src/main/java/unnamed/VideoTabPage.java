/*
 * Supplies the video tab's page: each call to createFragment builds a new fragment from
 * VideoFragment's factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.ym.screenrecorder.ui.video.VideoFragment;

/**
 * The "my videos" tab: the video list.
 */
public class VideoTabPage extends TabPage {
    @Override
    public Fragment createFragment() {
        return VideoFragment.newInstance();
    }
}
