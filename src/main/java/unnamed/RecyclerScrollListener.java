/*
 * Scroll listener for the thumbnail RecyclerView in RecyclerAndScrollLayout.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.view.videorange.RecyclerAndScrollLayout;

/**
 * Moves the section strip by the same amount as the thumbnail list, so both stay in step.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerAndScrollLayout layout;

    public RecyclerScrollListener(RecyclerAndScrollLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only the horizontal movement is copied to m_scrollView; dy is ignored.
        layout.m_scrollView.scrollBy(dx, 0);
    }
}
