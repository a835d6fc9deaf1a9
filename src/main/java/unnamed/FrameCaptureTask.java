/*
 * Runnable carrying one playback time that updates the visibility of the video editor's text
 * stickers.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

/**
 * Shows each text sticker only while the playback time lies inside its time range.
 */
public final class FrameCaptureTask implements Runnable {
    public final VideoEditFragment fragment;
    public final long time;

    public FrameCaptureTask(VideoEditFragment fragment, long time) {
        this.fragment = fragment;
        this.time = time;
    }

    @Override
    public final void run() {
        for (StickerView view : fragment.stickerView.getTextStickerViews()) {
            // Both ends are inclusive: a sticker from 1000 to 3000 is visible at time 1000 and at
            // 3000, and hidden at 3001.
            boolean visible = time >= view.getStartTime() && time <= view.getEndTime();
            // Visibility is set through view.post so the change runs on the UI thread even when
            // this task runs elsewhere; INVISIBLE keeps the sticker's layout space.
            view.post(() -> view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE));
        }
    }
}
