/*
 * RecyclerView scroll callback that adds every dx to the layout's m_lastX and seeks the player
 * only on user scrolls.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

/**
 * Keeps the timeline's scroll offset. While the timer scrolls the strip during playback
 * ("scroll_auto") the player is not sought; a scroll by the user seeks it to the offset.
 */
public final class ThumbScrollListener extends RecyclerView.OnScrollListener {
    public final SectionSeekLayout layout;

    public ThumbScrollListener(SectionSeekLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The offset is summed in both modes, so it stays correct when the user takes over from an
        // automatic scroll. Example: dx 30 then -10 leaves 20 pixels.
        layout.m_lastX += dx;
        if (!"scroll_auto".equals(layout.scrollMode)) {
            layout.seekTo(layout.m_lastX);
        }
    }
}
