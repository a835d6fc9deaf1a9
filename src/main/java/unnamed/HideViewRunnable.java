/*
 * Runnable that hides a StickerView when it runs.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class HideViewRunnable implements Runnable {
    public final StickerView view;

    public HideViewRunnable(StickerView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        String tag = VideoEditFragment.TAG;
        // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
        view.setVisibility(View.GONE);
    }
}
