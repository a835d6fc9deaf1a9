/*
 * Makes the held view visible when run, since 0 is View.VISIBLE; as with any view change, it must
 * run on the thread that owns the view.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class ShowViewRunnable implements Runnable {
    public final View view;

    public ShowViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View target = this.view;
        String tag = VideoEditFragment.TAG;
        target.setVisibility(0);
    }
}
