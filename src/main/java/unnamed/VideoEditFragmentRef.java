/*
 * Watermark click listener for the delogo edit view that holds a VideoEditFragment.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public class VideoEditFragmentRef implements DelogoEditView.WatermarkClickListener{
    public final VideoEditFragment fragment;

    public VideoEditFragmentRef(VideoEditFragment fragment) {
        this.fragment = fragment;
    }
}
