/*
 * Stateless click listener shared through INSTANCE. Its onClick only reads the finish fragment's
 * TAG and changes no state.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;

public final class VideoEditFinishClickListener implements View.OnClickListener {
    public static final VideoEditFinishClickListener INSTANCE = new VideoEditFinishClickListener();

    @Override
    public final void onClick(View view) {
        String tag = VideoEditFinishFragment.TAG;
    }
}
